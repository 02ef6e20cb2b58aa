/*
 * Stores string values by key in a record store named "save", with one record per key in the form
 * #key#value. load scans every record and returns whatever follows the pattern; if several records
 * match, the last one wins. It returns "0" when nothing matches or the store fails. save
 * overwrites every matching record, or appends a new one if none match, and returns an empty
 * string on success or the exception message on failure.
 */
package MyGame;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SaveData{
    private static RecordStore store;

    private SaveData(){
    }

    public static String load(String key){
    	String value="0";
        String data="";
        try{
        	store=RecordStore.openRecordStore("save",true);
        	for(int i=1;i<=store.getNumRecords();i++){
        		String pattern="#"+key+"#";
                data=new String(store.getRecord(i));
                if(data.indexOf(pattern)>=0){
                	// The value runs to the end of the record, so nothing else may be stored after
                	// it.
                	value=data.substring(data.indexOf(pattern)+pattern.length());
                }
        	}
        	store.closeRecordStore();
            return value;
        }catch(RecordStoreException e){
            return value;
        }

    }

    public static String save(String key,String data){
        String written="";
        try{
        	store=RecordStore.openRecordStore("save",true);
        	for(int i=1;i<=store.getNumRecords();i++){
        		String pattern="#"+key+"#";
                String currentData=new String(store.getRecord(i));
                if(currentData.indexOf(pattern)>=0){
                	written="#"+key+"#"+data;
                	store.setRecord(i,written.getBytes(),0,written.getBytes().length);
                }
        	}
        	store.closeRecordStore();
            if(written!=""){
            	return "";
            }
            try{
            	store=RecordStore.openRecordStore("save",true);
                String record="#"+key+"#"+data;
                store.addRecord(record.getBytes(),0,record.getBytes().length);
                store.closeRecordStore();
                return "";
            }catch(RecordStoreException e){
                return e.getMessage();
            }
        }catch(RecordStoreException e){
            return e.getMessage();
        }
    }
}
