/*
 * Downloads Hijri date data for one year in the background and stores it locally. The constructor
 * builds the request URL from the year, and execute() starts the task with it. onPreExecute shows
 * a cancellable progress dialog, doInBackground fetches the response body, and onPostExecute
 * parses it, saves each date pair through CalendarDataSource, then asks DataHisab to build the
 * year's hisab. A failure while parsing or saving records the DontSync setting instead, and the
 * dialog is dismissed on both paths.
 */
package lib.dalbetor.calendar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.dalbetor.database.CalendarDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONClient extends AsyncTask <String,Void,String> {
	
	private final String strURL="http://service.calendar-provider.example/hisab-service.php?year=";
	private String longURL;
    private String strResult=null;
    private Context context;
    private ProgressDialog dialog;
    private CalendarDataSource datasource;
    private int year;
    
    public JSONClient(Context c,int year) {
    	this.context = c;
    	this.year = year;
    	datasource = new CalendarDataSource(c);
    	dialog = new ProgressDialog(c);
    	// The year goes in as a query parameter with type fixed at 0, e.g. year 2060 appends
    	// "2060&type=0" to the base address.
    	String strLongURL = strURL + String.valueOf(year) + "&type=0";
    	this.setURL(strLongURL);
    }

    public String getURL() {
    	return this.longURL;
    }
    public void setURL(String url) {
        longURL = url;    
    }

    
    /**
     * Passes the URL set by the constructor or setURL as the single task parameter; AsyncTask lets
     * a given instance run only once.
     */
    public void execute() {
    	this.execute(longURL);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);       
        try{
        	datasource = new CalendarDataSource(context);
        	JSONObject json = new JSONObject(result);
        	JSONArray jarray = json.getJSONArray("data");
            // Starts at index 1, so element 0 of the data array is not stored; the loop index goes
            // to setHisabItem together with the year.
            for (int i=1; i < jarray.length(); i++) {
                JSONObject jb = (JSONObject) jarray.get(i);
                String MasehiDate = jb.getString("MasehiDate");
                String HijriDate = jb.getString("HijriDate");
                Log.i("MasehiDate", MasehiDate);
                Log.i("HijriDate", HijriDate);
                datasource.open();
                datasource.setHisabItem(year, i, MasehiDate, HijriDate);
                Log.i("Hisab", MasehiDate + ":" + HijriDate);
                datasource.close();
            } 
            // Reached only when every row was saved without an exception, so the hisab is built
            // after the downloaded dates are stored.
            DataHisab dataHisab = new DataHisab(context);
            dataHisab.createHisab(year);
        } catch(Exception e){
        	// A malformed response or a missing data, MasehiDate or HijriDate key lands here; rows
        	// saved before the failure stay stored.
        	datasource.open();
        	datasource.setSetting("DontSync", "1");
        	datasource.close();
        } 
        // Runs on both success and failure paths; a cancelled task gets onCancelled instead of
        // this method, so the cancel button closes the dialog itself.
        dialog.dismiss();
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();    
        dialog.setTitle("Mengunduh Data");
        dialog.setMessage("Ini diperlukan untuk penyesuaian kalender Hijriyah");
        // Cancel stops the task, so nothing downloaded is stored, and records DontSync = "1", the
        // same setting the failure path writes.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Batal", new DialogInterface.OnClickListener() {
			@Override 
			public void onClick(DialogInterface dialog, int which)  {
				datasource = new CalendarDataSource(context);
				datasource.open();
				datasource.setSetting("DontSync", "1");
				datasource.close();
				JSONClient.this.cancel(true);
			    dialog.cancel();
			}
		});
        dialog.show();
    }
    @Override
    protected String doInBackground(String... params) {
        try{
            URL u = new URL(params[0]);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Both timeouts are in milliseconds, so connecting and each read may wait up to one
            // minute.
            conn.setReadTimeout(60000);
            conn.setConnectTimeout(60000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);                      
            conn.connect();
            InputStream stream = conn.getInputStream();           
            String s = convertStreamToString(stream);
            stream.close();
            strResult = s;
            return strResult;
        }catch(Throwable t) {
            t.printStackTrace();          
        }
        return null;
    }
    static String convertStreamToString(java.io.InputStream is) {
        // The \\A delimiter matches only the start of input, so next() returns the whole stream as
        // one token; an empty stream has no token and gives an empty string.
        java.util.Scanner s = new java.util.Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
    /**
     * Written from the background thread after a successful read, so it holds null until a
     * download succeeds unless setResult was called.
     */
    public String getResult() {
    	return this.strResult;
    }
    public void setResult(String strResult) {
    	this.strResult=strResult;
    }    


}
