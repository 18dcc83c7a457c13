package com.welbenor.kredihesaplama;

import android.app.ProgressDialog;
import android.net.ParseException;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the app list as JSON off the UI thread, then hands it to owner.items on the UI thread
 * and refreshes the list.
 */
class ActorFetchTask extends AsyncTask<String, Void, Boolean> {
	/**
	 * Returns true only on HTTP 200 with a body that parses; any other status, or a network or
	 * JSON error, returns false.
	 */
	protected Boolean	fetchActors(String... mapURL) {
        try {
            HttpGet		httpget = new HttpGet(mapURL[0]);
            HttpClient	httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(httpget);
     
            // Any status other than 200 skips parsing and falls through to return false.
            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                String data = EntityUtils.toString(entity, "UTF-8");
                JSONObject jsonObject = new JSONObject(data);
                // The body must be an object with an "actors" array, and every element needs all
                // six keys, or getString throws and the fetch fails.
                JSONArray jsonArray = jsonObject.getJSONArray("actors");
     
               // Items are added one at a time, so a JSON error partway through leaves the earlier
               // items in the list.
               for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    TextRecord tr = new TextRecord();
                    tr.setTitle(jsonObj.getString("name"));
                    tr.setType(jsonObj.getString("description"));
                    // The JSON keys go into TextRecord fields with other names; ItemClickListener
                    // reads "vink" back with getWebUrl and "link" with getMarketUrl.
                    tr.setSubtitle(jsonObj.getString("dob"));
                    tr.setWebUrl(jsonObj.getString("vink"));
                    tr.setMarketUrl(jsonObj.getString("link"));
                    tr.setImageUrl(jsonObj.getString("image"));
                    
                    fetched.add(tr);
                    
               }
     
               return true;
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
     
        return false;
    }
    
	/* Refresh the list and display a Toast on failure */
    protected void  showResult(Boolean result) {
        // Runs on the UI thread. The dialog is closed before the check, so it goes away on failure
        // too.
        progressDialog.cancel();
        // Redraws on failure as well, so any items added before an error still appear.
        owner.items.addAll(fetched);
        owner.adapter.notifyDataSetChanged();
        
        if(!result) {
            Toast.makeText(owner.getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
			
        }
    }


	final otherapp owner;
	ActorFetchTask(final otherapp owner)
	{
		this.owner = owner;
	}
	  
	ProgressDialog	progressDialog;
	// Filled off the UI thread; showResult moves it into owner.items, which the list shows.
	final ArrayList fetched = new ArrayList();
	
	@Override
	protected Boolean doInBackground(String... mapURL) {
		
		return fetchActors(mapURL);
	}
	
	@Override
    protected void	onPostExecute(Boolean result) {
        showResult(result);
    }
 
    /* Create a progress dialog to show the user that data is loading. */
    @Override
    protected void	onPreExecute() {
        super.onPreExecute();
        // Created before the fetch starts; it cannot be cancelled, so the user waits until
        // showResult closes it.
        progressDialog = new ProgressDialog(owner);
        progressDialog.setMessage("Loading, please wait");
        progressDialog.setTitle("Connecting server");
        progressDialog.show();
        progressDialog.setCancelable(false);
     
    }
}
