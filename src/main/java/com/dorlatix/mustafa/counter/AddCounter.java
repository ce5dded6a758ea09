package com.dorlatix.mustafa.counter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dorlatix.mustafa.counter.models.Counters;

// this class is for add a new counter or edit 
public class AddCounter extends Activity {

    EditText editTextCounterName;
    long id;
    Bundle extras;
    Button counterSaveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_counter);

        // relation between java and xml
        editTextCounterName = (EditText) findViewById(R.id.editTextCounterNameId);
        counterSaveButton = (Button) findViewById(R.id.counterSaveButtonId);

        // Any extras at all switch this screen into edit mode; the same bundle is checked again in
        // saveCounter.
        extras = getIntent().getExtras();

        if (extras != null) {
            setTitle(getString(R.string.update_counter));

            counterSaveButton.setText(R.string.update);
            editTextCounterName.setText(extras.getString("counter_name"));
        }
    }

    // save the counter to database
    public void saveCounter(View v) {
        String counterName = editTextCounterName.getText().toString();

        // An empty name, or one of only spaces, is rejected.
        if (counterName.trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.please_fill_all_the_fields, Toast.LENGTH_SHORT).show();

        } else {

            // if this is a new counter
            if (extras == null) {

                Counters counters = new Counters(counterName);

                // to save
                counters.save();

                Toast.makeText(getApplicationContext(), R.string.data_saved, Toast.LENGTH_SHORT).show();

            } else {

                // getLong gives 0 when the key is missing, so edit mode relies on the caller
                // passing counter_id.
                id = extras.getLong("counter_id");

                // we need to get this id to update it on the database
                Counters counters = Counters.findById(Counters.class, id);
                // Only the name changes; the stored value is kept.
                counters.setName(counterName);


                // to save
                counters.save();

                Toast.makeText(getApplicationContext(), R.string.data_update, Toast.LENGTH_SHORT).show();
            }

            // do not show the old data
            editTextCounterName.setText(null);

            // to finish this activity
            finish();

        }
    }
}
