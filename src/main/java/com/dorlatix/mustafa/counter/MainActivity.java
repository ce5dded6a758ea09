/*
 * Lists every saved counter by name and opens the detail screen for the tapped one. addCounter
 * opens the add screen instead. onCreate wires the list and its click listener once. onResume
 * reloads all counters from the database and rebuilds the adapter, so the `counters` field and the
 * list rows share the same order. The listener reads `counters` by position, so it needs onResume
 * to have run first, which the activity lifecycle ensures before any tap.
 */
package com.dorlatix.mustafa.counter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorlatix.mustafa.counter.models.Counters;

import java.util.ArrayList;
import java.util.List;

// the launcher screen: the saved counters by name
public class MainActivity extends AppCompatActivity {

    ListView counterListView;
    List<Counters> counters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // relation between java and xml
        counterListView = (ListView) findViewById(R.id.counterListViewId);

        // a tap opens that counter
        counterListView.setOnItemClickListener((parent, view, position, rowId) -> {
            // The position indexes `counters` directly because the adapter rows were built from it
            // in the same order.
            Counters counter = counters.get(position);

            Intent counterDetailIntent = new Intent(getApplicationContext(), CounterDetail.class);
            // The id is unboxed to a primitive long extra; records from listAll are saved, so it
            // has a value.
            counterDetailIntent.putExtra("counter_id", (long) counter.getId());
            counterDetailIntent.putExtra("counter_name", counter.getName());
            startActivity(counterDetailIntent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // fresh each time, so added and renamed counters show
        counters = Counters.listAll(Counters.class);

        List<String> counterNames = new ArrayList<>();
        for (Counters counter : counters) {
            counterNames.add(counter.getName());
        }
        // A new adapter is set on each resume, replacing the rows shown before.
        counterListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, counterNames));
    }

    // no extras: AddCounter adds a new counter
    public void addCounter(View v) {
        startActivity(new Intent(getApplicationContext(), AddCounter.class));
    }
}
