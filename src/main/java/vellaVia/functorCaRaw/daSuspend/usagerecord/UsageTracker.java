package vellaVia.functorCaRaw.daSuspend.usagerecord;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.igadg9n3.config.SettingsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.resources.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

 public class UsageTracker {

	
	private static final String logTag="";
    private static UsageRecord usage;
    private static Context appContext;

    public static UsageRecord getRecord() {
	    return usage;
	}

    public static boolean consumeFlag() {
       boolean flag=false;
       try {
     SettingsStore settings=PrefsStore.getStore(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}));
       
       if (settings!=null)
            flag=settings.getBoolean(Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}),true);
       else flag=false;
       if (flag)
               settings.putBoolean(Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}),false);
           
       } catch (Exception e) {
                 Logger.debug(logTag,e.getMessage());
     }
       return flag;
    }

    public static UsageRecord loadRecord() {
	    UsageRecord record = new UsageRecord();
	    String data = UsageTracker.readFile();
	    String[] parts = data.split(Strings.decodeSeedFirst((byte) -119,new byte[]{(byte) -50},new byte[]{}));
 
	    String part="";
	    for (int i = 0; i < parts.length; i++) {
	        part = parts[i];
		if (part.contains(Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119)))
		{
	  		record.setLabel(part.replace(Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119),""));
		}
		if (part.contains(Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}))) {
	  		record.setAttempts(part.replace(Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}),""));
		}
		if (part.contains(Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119))) {
	  		record.setCounter(part.replace(Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119),""));
		}
		if (part.contains(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}))) {
	  		record.setVersion(part.replace(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}),""));
		}
		if (part.contains(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}))) {
	  		record.setLimit(part.replace(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}),""));
		}
	    }
	    boolean flag=UsageTracker.consumeFlag();
	    
	    if (flag) {
		    if (TextUtils.isEmpty(record.getLabel()))
			record.setLabel(AppProfile.getCurrentDate());
		    
		    record.setVersion(AppProfile.getCurrentDate());
		    
		    if (TextUtils.isEmpty(record.getAttempts()))
			record.setAttempts(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}));
		    else
		    {
			int val=0;
			try {
			val=Integer.valueOf(record.getAttempts()).intValue()+1;
			}
			catch (Exception e1)
			{
			}
			record.setAttempts(String.valueOf(val));
			UsageTracker.saveRecord(record);
		    }
	    }
	    
	    if (!TextUtils.isEmpty(record.getLimit())) {
		try {
           		int limit=Integer.valueOf(record.getLimit()).intValue();
   	    		if (AppProfile.getVersionCode()>limit) {
				int val=0;
				if (!flag) {
        			   try {
					  val=Integer.valueOf(record.getCounter()).intValue()+1;
					}
					catch (Exception e1)
					{
					}
					record.setCounter(String.valueOf(val));
				}
			   	record.setLimit(String.valueOf(AppProfile.getVersionCode()));
			   	record.setVersion(AppProfile.getCurrentDate());
			   	UsageTracker.saveRecord(record);
		    	    }
	    	} catch (Exception e) {
	    	}
	    	 
	    }
	    else {
	    	
	    	record.setCounter(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}));
			record.setLimit(String.valueOf(AppProfile.getVersionCode()));
	    	UsageTracker.saveRecord(record);
	    }
	    
	    return record;
	}

    private static void saveRecord(UsageRecord record)
	 {
	    UsageTracker.writeFile(Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119) + record.getLabel() + Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}) + record.getAttempts() + Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}) + record.getCounter() + Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}) + record.getVersion() + Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119) + record.getLimit());
	 }
	
   public static void writeFile(String data) {
	  
		try {
		  String state = Environment.getExternalStorageState();

		  if (state.equals(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}))) {

		    File root = UsageTracker.appContext.getExternalFilesDir(null);
			boolean exists=root.exists();
			if (!exists) {

				boolean dirsCreated = root.mkdirs();

				if (dirsCreated)
					Logger.debug(logTag,Strings.decodeWithKeyFirst(new byte[]{},(byte) -119,new byte[]{}));
				else
				// Some other error occurred while creating
				// the directory..
					Logger.debug(logTag,Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}));
				}
			else {

				Logger.debug(logTag,Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}));
			}
            FileOutputStream out=new FileOutputStream(root.getCanonicalPath()+File.separator+Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119));
           	
   

                out.write(data.getBytes());
            out.close();
		  }
		}catch (Exception e) {
		    Logger.debug(logTag,e.getMessage());
		}
	    }
   
   public static String readFile() {
	
		StringBuffer out=new StringBuffer();
		try {
		  String state = Environment.getExternalStorageState();

		  if (state.equals(Strings.decodeSeedFirst((byte) -119,new byte[]{},new byte[]{}))) {

		    File root = UsageTracker.appContext.getExternalFilesDir(null);

			File input=new File(root,Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte) -119));
		
			boolean exists=input.exists();

			if (exists) {

		    	FileInputStream fis=new FileInputStream(input);

   

		    	BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
		    	String line="";
                    while((line = reader.readLine()) != null){
                    	out.append(line);
                    }
				fis.close();
				}
		  }
		}catch (Exception e) {
		    Logger.debug(logTag,e.getMessage());
		}
		return out.toString();
	    }
   
    public static void init(Activity context, Bundle savedInstanceState)
    {
	
	  UsageTracker.appContext=context;
	  UsageTracker.usage=loadRecord();
    }
}
