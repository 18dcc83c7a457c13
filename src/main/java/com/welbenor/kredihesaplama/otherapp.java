/*
 * Shows a list screen whose data source is picked from the device locale. On creation it starts an
 * ActorFetchTask with one JSON address chosen by the language, then binds a PersonAdapter over the
 * items list to the list view and routes item taps to ItemClickListener. The cancel button closes
 * the screen, because the activity is its own click listener and onClick only calls finish.
 */
package com.welbenor.kredihesaplama;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

public class otherapp extends Activity implements View.OnClickListener {
	ArrayList items;
	Button cancelButton;
	PersonAdapter adapter;
	String marketUrl;
	String webUrl;

	public void onClick(View v) {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature must be requested before setContentView, or the call throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.otherapp);
		this.cancelButton = ((Button) findViewById(R.id.cancel_btn_id));
		this.cancelButton.setOnClickListener(this);
		// items is created before the task starts and is the same list the adapter below wraps.
		this.items = new ArrayList();
		
		// pick the list for the device language
		if(Locale.getDefault().getLanguage().equals("tr")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/tr/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("de")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/de/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("fr")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/fr/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("it")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/it/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("es")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/es/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("nl")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/nl/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("pl")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/pl/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("pt")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/pt/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("ru")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/ru/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("hr")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/hr/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("ko")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/ko/jsonactors.json" } );
		}
		else if(Locale.getDefault().getLanguage().equals("az")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/az/jsonactors.json" } );
		}
		else if(Locale.getDefault().toString().equals("en_US")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/en_us/jsonactors.json" } );
		}
		else if(Locale.getDefault().toString().equals("en_IN")){
			ActorFetchTask task = new ActorFetchTask(this);
		task.execute( new String[]{ "http://www.calcapps.example/loancalc/en_in/jsonactors.json" } );
		}
		else {
			   ActorFetchTask task = new ActorFetchTask(this);
			   task.execute( new String[]{ "http://www.calcapps.example/loancalc/en/jsonactors.json" } );
        }
	
		ListView listPersons = (ListView) findViewById(R.id.list);
		adapter = new PersonAdapter(getApplicationContext(), R.layout.row,
				items);
		listPersons.setAdapter(adapter);
		// The listener is given the activity, so tap handling has access to this screen.
		listPersons.setOnItemClickListener(new ItemClickListener(this));
	}

}
