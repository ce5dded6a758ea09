package com.dorlatix.mustafa.counter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorlatix.mustafa.counter.models.Counters;

public class CounterDetail extends AppCompatActivity {

    TextView counterValueInCounterDetails;
    Bundle extras;
    String counterName;
    long counterId;

    Counters counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter_detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        counterValueInCounterDetails = (TextView) findViewById(R.id.counterValueInCounterDetailsId);

        extras = getIntent().getExtras();

        // Opened without extras there is no counter to show, so the screen closes at once.
        if (extras == null) {
            finish();
        } else {
            counterName = extras.getString("counter_name");
            counterId = extras.getLong("counter_id");

            setTitle(counterName);

            // to get the counter value
            counter = Counters.findById(Counters.class, counterId);
            // Concatenating with an empty string makes the int into text; setText(int) would treat
            // it as a resource id.
            counterValueInCounterDetails.setText(counter.getValue() + "");

        }





    }

    public void incrementCounter(View v) {
        int counterValue = counter.getValue();

        ++counterValue;

        counterValueInCounterDetails.setText(counterValue + "");

        counter.setValue(counterValue);

        // to save
        counter.save();
    }

    public void decrementCounter(View v) {
        int counterValue = counter.getValue();

        // The value never goes below zero; at zero a tap does nothing and nothing is saved.
        if (counterValue > 0) {
            --counterValue;
            counterValueInCounterDetails.setText(counterValue + "");

            counter.setValue(counterValue);

            // to save
            counter.save();

        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.counter_detail_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_counter) {
            Intent updateCounterIntent = new Intent(getApplicationContext(), AddCounter.class);
            // These keys match what AddCounter reads, and sending extras is what puts it into edit
            // mode.
            updateCounterIntent.putExtra("counter_id", counterId);
            updateCounterIntent.putExtra("counter_name", counterName);
            startActivity(updateCounterIntent);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the record loads twice on first open; after
        // returning from AddCounter this picks up the new name.
        // keep the fresh record so later saves and edits use the current name
        counter = Counters.findById(Counters.class, counterId);
        counterName = counter.getName();

        // to fix the title problem
        // first time the title is ok
        // when return from edit the title is still the old one
        // so this code to solve it
        setTitle(counter.getName());
    }
}
