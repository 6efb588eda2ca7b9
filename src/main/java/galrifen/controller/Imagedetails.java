/*
 * Plain holder for one row of picture data: language, category, image file name, audio name and
 * display word, each set and read through its own accessor with no checks.
 */
package galrifen.controller;

public class Imagedetails 
{
	String language,category,name,audio,word;
	
	public String getCategoryname()
	{return this.category;}
	
	public String getAudioname()
	{return this.audio;}
	
	public String getLanguage()
	{return this.language;}

	public String getName()
	{return this.name;}
	
	public void setLanguage(String lang)
	{this.language = lang;}
	
	public void setname(String name)
	{this.name = name;}
	
	public void setCategory(String cat)
	{this.category = cat;}

	public void setAudio(String audio)
	{this.audio = audio;}
	
	public String getWord()
	{return this.word;}
	
	public void setword(String wordset)
	{this.word = wordset;} 
	
	public Imagedetails(){}
	
	/**
	 * Fills four fields; word stays null until setword is called.
	 */
	public Imagedetails(String language,String category,String name,String audio)
	{
	    this.language = language ;
		this.category = category;
		this.name = name;
		this.audio = audio;
	}
}
