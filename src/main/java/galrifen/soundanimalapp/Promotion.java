/*
 * Full-screen grid that lists other apps, one cell per index of four parallel arrays: display
 * name, asset image, package name and web page. Each cell shows the name, its image from the
 * promotion asset folder, and a mark telling whether that package is installed on the device.
 * Tapping a cell opens its web page through an ACTION_VIEW Intent; the close button plays a tap
 * sound and finishes the screen, while the back key does nothing.
 */
package galrifen.soundanimalapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Promotion extends Activity {
	
	/**
	 * Binds grid cells straight from the outer activity's arrays, indexed by position; it holds no
	 * data of its own.
	 */
	public class ImageAdapter extends BaseAdapter 
	{
	    private LayoutInflater mInflater;
	    private Context mContext;
	    public ImageAdapter(Context c) 
	    {
	        mInflater = LayoutInflater.from(c);
	        mContext = c;
	    }

	    public int getCount() {
	       // The grid size comes from Names alone, so the other three arrays must be at least as
	       // long; all four hold 24 entries.
	       return Names.length;
	    }

	    /**
	     * No item object is given; the click handler works from the position alone.
	     */
	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }

	    /**
	     * Recycles convertView when given one and reaches its child views through the ViewHolder
	     * stored in its tag, so findViewById runs only when a cell is first inflated. Every call
	     * rewrites text, image and mark, since a recycled view still shows an earlier position's
	     * content.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        final ViewHolder holder;
	        if (convertView == null) 
	        {
	            /* Inflates imglayout and set the layout to convertView */
	            convertView = mInflater.inflate(R.layout.imglayout, null);

	            /* holds the views */
	            holder = new ViewHolder();
	            holder.title = convertView.findViewById(R.id.title);
	            holder.imglogo = convertView.findViewById(R.id.imglogo);
	            holder.imgcorrect = convertView.findViewById(R.id.imgcorrect);
	            convertView.setTag(holder);
	        }	 
	        else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	        holder.title.setText(""+Names[position].toUpperCase());
	        // The tag keeps the name as written, before upper-casing.
	        holder.title.setTag(""+Names[position]);
	    	
            holder.imgcorrect.setAdjustViewBounds(true);
            holder.imgcorrect.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding values here are raw pixels, not dip.
            holder.imgcorrect.setPadding(1, 1, 1, 1);
            
            holder.imglogo.setAdjustViewBounds(true);
            holder.imglogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imglogo.setPadding(8, 8, 8, 8);
            InputStream ims ; 
            try {
                 
        		// An asset that fails to open is skipped silently, leaving the logo's current
        		// drawable.
        		ims = getAssets().open("promotion/"+ImageNames[position]);
        		Drawable d = Drawable.createFromStream(ims, "image");
        		holder.imglogo.setImageDrawable(d);
        		ims.close();

        	} catch(IOException ex) {
        	}      
            try {
            	// Picks the tick or the cross by scanning the device's installed apps for this
            	// package, once for each bound cell.
            	if(isPackageExisted(play_link[position])){
            		ims = getAssets().open("correct.png");
                }
            	else{
            		ims = getAssets().open("cross.png");
            	}
        		Drawable d = Drawable.createFromStream(ims, "image");
        		holder.imgcorrect.setImageDrawable(d);
        		ims.close();

        	} catch(IOException ex) {
        	}      
	        return convertView;
	    }  
	    class ViewHolder {
	        TextView        title;
	        ImageView       imglogo;  
	        ImageView       imgcorrect;
	    }
		}
	
	/**
	 * Left empty so the back key is ignored; finish is called only by the close button.
	 */
	@Override
	public void onBackPressed()
	{
	}
	private GridView gridView;
	ImageButton btn;
	private MediaPlayer btn_sound;
	/**
	 * web_links, play_link, Names and ImageNames are parallel: the same index in each describes
	 * one grid cell.
	 */
	String web_links[] = new String[]{"http://www.promo-site.example/english/reading%20comphrehension.html","http://www.promo-site.example/english/nursery_rhymes_free.html","http://www.promo-site.example/english/Top%20_Nursery%20_Rhyme_%20songs.html","http://www.promo-site.example/english/best_nursery_rhymes.html","http://www.promo-site.example/english/Best_%20Nursery__%20Rhymes%20_Spanish.html","http://www.promo-site.example/english/20%20_Top_%20Nursery_%20rhymes_%20free.html","http://www.promo-site.example/english/nursery_sing_learn.html","http://www.promo-site.example/english/top_Spanish.html","http://www.promo-site.example/english/Math_%20Worksheet.html","http://www.promo-site.example/english/Math_%20Flashcard_%20Free.html","http://www.promo-site.example/english/reading%20comphrehension.html","http://www.promo-site.example/english/kids_flashcards.html","http://www.promo-site.example/english/Nursery%20_Rhymes.html","http://www.promo-site.example/english/dots.html","http://www.promo-site.example/english/Flow%20_and%20_Loops.html","http://www.promo-site.example/english/MathBrain_Trainer.html","http://www.promo-site.example/english/Word_%20search.html","http://www.promo-site.example/english/colors.html","http://www.promo-site.example/english/Flag_%20Quiz_%20and%20_Map%20_Logo_%20Quiz.html","http://www.promo-site.example/english/Trivia_%20Quiz.html","http://www.promo-site.example/english/Spelling_%20bee_%20free.html","http://www.promo-site.example/english/Word%20_Puzzle_%20free.html","http://www.promo-site.example/english/guess%20_the_word.html","http://www.promo-site.example/english/4_pics_1_word.html"};
	String play_link[] = new String[]{"galrifen.bookreadingapp","galrifen.Nurseryrhymesvideovol1","galrifen.Nurseryrhymesvideovol2","galrifen.nurseryrhymesImagesVol1","galrifen.spanishrhymesapp","galrifen.rhymesapp5vol1","galrifen.rhymesapp5vol2","galrifen.Spanishnurseryrhymesvideovol1","galrifen.mathquiz","galrifen.mathquizflashcard","galrifen.bookreadingapp","galrifen.kidsapp","galrifen.nurseryrhymesImagesVol2","galrifen.dots","galrifen.loops","galrifen.mathtrainer","galrifen.wordSearch","galrifen.colortapbraingame","galrifen.flagmapquiz","galrifen.triviaquiz","galrifen.spellingbee","galrifen.wordpuzzle","funapp.fourpicsoneword2","funapp.fourpicsoneword"};
	String Names[] = new String[]{"ENGLISH READING COMPHREHENSION","Nursery Rhymes free","Top Nursery Rhymes","Top Nursery","Best Nursery Rhymes","20 TOP NURSERY RHYMES","Nursery Rhymes sing and learn","Top Nursery Rhymes - Spanish","Math Worksheet","Math Flashcard","Book Reading","Kids Flashcard","Nursery Rhymes","Dots","Loops and connect","Math Brain Trainer","Word Search","color","Logo Quiz - Flag and Maps","Trivia Quiz","Spelling Bee","Word Puzzle","Guess the Word","4 pics 1 Word"};
	String ImageNames[] = new String[]{"reading.png","Nursery_Rhymes1.png","nursery_rhymes.png","Nursery_Rhymes .png","new_nursery_rhymes.png","top_20_nursery.png","icon.jpg","nursery_rhymes_free.png","math_practice.png","math.png","brain.png","kids.png","new_nursery_rhymes.png","dots_flow.png","flow.png","brain_trainer.png","word_search.png","color.png","flag.png","trivia.png","spelling_bee.png","word_puzzle.png","four_one.jpg","four_one.jpg"};

	private ArrayList<String> link_array = new ArrayList<String>();
	private ArrayList<String> name_array = new ArrayList<String>();
	private ArrayList<String> web_linkarray = new ArrayList<String>();
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) { 
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView, since window features can't be requested once
	        // content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        setContentView(R.layout.promotion_activity); 
	        List<String> play_linkarray = Arrays.asList(play_link);
	         List<String> name_array = Arrays.asList(Names);
	        // Final so the click listener below can read it; Arrays.asList wraps web_links without
	        // copying it.
	        final List<String> web_linkarray = Arrays.asList(web_links);

	         TextView mTextView_Head2 = findViewById(R.id.prommtitle);
	 		// The tap sound is created once here and replayed on each close press.
	 		btn_sound = MediaPlayer.create(getBaseContext(), R.raw.buttontap);
	 	
	     btn = findViewById(R.id.close_about); 
	     
	     btn.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v){
	        	 btn_sound.start();
	        	 finish();
	         }
	     });        
	     gridView = findViewById(R.id.gridView2);	      
		   	  
	      final ImageAdapter adapter = new ImageAdapter(this);
	      adapter.notifyDataSetChanged();
	      gridView.setAdapter(adapter);
	     
	      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {     
	    	  @Override      
	         public void onItemClick(AdapterView<?> parent, View view,int position,long id) 
	         {             
	        	   // The position indexes web_links directly, e.g. tapping the third cell opens
	        	   // the third address; the system picks the app that handles it.
	        	   Uri uri = Uri.parse(web_linkarray.get(position));
	          	   Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
	          	  startActivity(rateAppIntent);
	       	         
	        }     
	     });

	    }
	  
	    /**
	     * Linear search of all installed applications by exact package name; stops at the first
	     * match and returns false when none matches, including for an empty list.
	     */
	    public boolean isPackageExisted(String targetPackage){
		    PackageManager pm=getPackageManager();
		    // Flag 0 asks for the basic application info with no extra data.
		    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		      boolean b = false;
		      for (ApplicationInfo packageInfo : packages) {
		      if(packageInfo.packageName.equals(targetPackage))
		      {
		          b =  true;
		          break;
		      }
		      }
		      return b;
		  }	 }
