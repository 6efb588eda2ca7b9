/*
 * Shows the pictures of one category, named by the extra in the launching Intent. onCreate copies
 * each database row into parallel lists, shows the first picture and word in the large area,
 * resolves resource ids per item, plays the first sound, then adds one tappable thumbnail per item
 * to a strip. A tap swaps the large picture and word and replaces the single MediaPlayer with one
 * for that item.
 */
package galrifen.soundanimalapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import galrifen.controller.Imagedetails;
import galrifen.controller.TestAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends Activity {
	

	
	/**
	 * Resource ids indexed like the lists below; an id is 0 when no resource of that name and type
	 * exists.
	 */
	public static Integer[] learn_alphabets_imgarray,learn_alphabets_soundarray,learn_alphabets_wordarray,soundarray;
	int max;
	LinearLayout image;
    /**
     * Filled in row order from getallinfo, so one index names the same item in every list.
     */
    private ArrayList<String> languagelist = new ArrayList<String>();
	
	private ArrayList<String> categorylist = new ArrayList<String>();
	private ArrayList<String> filenamelist = new ArrayList<String>();
	private ArrayList<String> audiolist = new ArrayList<String>();
	private ArrayList<String> word = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 image = findViewById(R.id.image);
		 title = findViewById(R.id.nameanimal); 
		 custom_font = Typeface.createFromAsset(getAssets(), "font1.ttf");  
    	 title.setTypeface(custom_font);

		TestAdapter mDbHelper = new TestAdapter(this);
		mDbHelper.createDatabase();  
		mDbHelper.open();
		Intent intent = getIntent();     
		category = intent.getStringExtra("category");
		for(Imagedetails img : mDbHelper.getallinfo(category))
		{       
			word.add(img.getWord());
			audiolist.add(img.getAudioname());
			languagelist.add(img.getLanguage());
			categorylist.add(img.getCategoryname());
			filenamelist.add(img.getName());
		}
		
	    try {  
			InputStream ims = getAssets().open(filenamelist.get(0).toLowerCase()+".jpg");
			BitmapFactory.Options o = new BitmapFactory.Options();
			// A sample size of 3 decodes the first picture at one third of its width and height,
			// saving memory for the large background.
			o.inSampleSize = 3;
			Bitmap bm = BitmapFactory.decodeStream(ims, null, o);
			BitmapDrawable background = new BitmapDrawable(bm);
			image.setBackgroundDrawable(background);
			// The tag holds, as text, the index of the item shown.
			image.setTag("0");	
			ims.close();
			title.setText(word.get(0).toUpperCase());
		} catch(IOException ex) {}
	    // The count uses the same category filter as getallinfo, so it matches the list sizes;
	    // after the decrement max is the last valid index, e.g. 12 rows give indices 0 to 11.
	    max = mDbHelper.numberoffile(category);
		learn_alphabets_imgarray  = new Integer[max];
		learn_alphabets_soundarray = new Integer[max];
		learn_alphabets_wordarray = new Integer[max];
		soundarray = new Integer[max]; 
		max--;
		for(int i=0;i<=max;i++)
		{
				String filename = filenamelist.get(i);
				learn_alphabets_imgarray[i] = getResources().getIdentifier(filename , "drawable", getPackageName());
				learn_alphabets_soundarray[i]  = getResources().getIdentifier(filename , "raw", getPackageName());
				// Items in the numbers category get no string id, leaving that entry null.
				if(!category.equals("numbers"))
				{
					learn_alphabets_wordarray[i]  = getResources().getIdentifier(filename , "string", getPackageName());
				}
					
				// Only these three categories play a separate sound named in the audio column;
				// others play the raw resource named after the image file.
				if(category.equals("animals")||category.equals("birds")||category.equals("vehicles"))
				{
					soundarray[i]  = getResources().getIdentifier(audiolist.get(i) , "raw", getPackageName());
				}
		}
			
		// Any failure while creating or starting the first sound is swallowed, so the screen still
		// opens, silently.
		try{
			
			if(category.equals("animals")||category.equals("birds")||category.equals("vehicles")) 
	            mp = MediaPlayer.create(MainActivity.this, soundarray[0]);
			
			else
                mp = MediaPlayer.create(MainActivity.this, learn_alphabets_soundarray[0]);
            mp.start();   
		 
		  } catch(Exception ex){ }  
			// The database is no longer needed; every later lookup uses the lists and arrays
			// filled above.
			mDbHelper.close();
			LinearLayout ll = findViewById(R.id.shapeLayout);

			for (int i = 0; i <= max; i++) {
			    final ImageView ii = new ImageView(this);
			   
		        LinearLayout.LayoutParams parms;
		        float fheightpixels = TypedValue.applyDimension(
		                    TypedValue.COMPLEX_UNIT_DIP,
		                    120,
		                    getResources().getDisplayMetrics()
		            );
		        float fwidthpixels = TypedValue.applyDimension(
		                    TypedValue.COMPLEX_UNIT_DIP,
		                    120,
		                    getResources().getDisplayMetrics()
		            );
		        // Adding 0.5 rounds the dip-to-pixel result to the nearest pixel; at density 1.33,
		        // 120 dip is 159.6 and becomes 160.
		        int heightpixels = (int) (fheightpixels + 0.5f);
		        int widthpixels = (int) (fwidthpixels + 0.5f);
		        
		        
		        
		        parms = new LinearLayout.LayoutParams(widthpixels,heightpixels);
		        ii.setLayoutParams(parms);

			  try { 
					InputStream ims = getAssets().open(filenamelist.get(i).toLowerCase()+".jpg");
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = 1;
					Bitmap bm = BitmapFactory.decodeStream(ims, null, o);
					BitmapDrawable background = new BitmapDrawable(bm);
					ii.setBackgroundDrawable(background);
					ii.setTag(""+i);
					ims.close();
				} catch(IOException ex) {}
			  
			  
			    ll.addView(ii);      
			    ii.setOnClickListener(new View.OnClickListener() {       
			            public void onClick(View v) {    
			            	// Each thumbnail's tag was set to its own index, so t selects the row
			            	// to show.
			            	int t = Integer.parseInt(String.valueOf(ii.getTag()));    
			                // The previous player is reset and released first so only one sound
			                // plays at a time.
			                if( mp != null ) 
			                {
			                	mp.reset();
			                	mp.release();     
			                }
			                try {  
           					InputStream ims = getAssets().open(filenamelist.get(t).toLowerCase()+".jpg");
       						BitmapFactory.Options o = new BitmapFactory.Options();
       						o.inSampleSize = 1;
       						Bitmap bm = BitmapFactory.decodeStream(ims, null, o);
       						BitmapDrawable background = new BitmapDrawable(bm);
           					image.setBackgroundDrawable(background);
           					image.setTag(ii.getTag());
           					ims.close();
           					title.setText(word.get(t).toUpperCase());
           				} catch(IOException ex) {}
			                
			                try{
			        			// Clearing mp before create means a failed create leaves no
			        			// released player behind for the next tap or onDestroy.
			        			mp = null;
							if(category.equals("animals")||category.equals("birds")||category.equals("vehicles")) 
					            mp = MediaPlayer.create(MainActivity.this, soundarray[t]);
							else
				                mp = MediaPlayer.create(MainActivity.this, learn_alphabets_soundarray[t]);
				            mp.start();   
		 
					  } catch(Exception ex){ }    
			            }    
			    });    
			}		
	}
	
	private Typeface custom_font;  
	TextView title;
	MediaPlayer mp;
	/**
	 * Set once from the Intent in onCreate and read again by every click handler.
	 */
	String category;   
	@Override
    public void onStart() {
      super.onStart();
      // Start and stop are reported to the analytics tracker so each screen visit is recorded.
      EasyTracker.getInstance(this).activityStart(this); 
    }

    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this); 
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      // The last sound stops with the screen and its player is freed.
      if (mp != null) mp.release();
    }
}
