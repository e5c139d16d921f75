/*
 * Edits a section's plan: the exercises can be reordered by dragging their handle, removed by a
 * swipe and replaced through ReplaceActivity (request 123); Save writes the exercises and the new
 * order and goes back. Extra: section, the SectionUser with its Section attached.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;
import java.util.Collections;

import app.config.WorkoutRepository;
import app.data.model.Section;
import app.data.model.SectionUser;
import app.data.model.WorkoutUser;
import app.ui.base.BaseActivity;
import app.ui.listeners.EditPlanLoadConsumer;
import app.ui.listeners.EditPlanSaveClickListener;
import app.ui.touch.ItemTouchCallback;
import app.ui.touch.ItemTouchListener;
import app.ui.touch.TouchMarker;
import f.h.a.l.ui.WorkoutAdapter;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class EditPlanActivity extends BaseActivity implements WorkoutAdapter.WorkoutReplaceListener, TouchMarker, ItemTouchListener {
    public final ArrayList<WorkoutUser> workoutUsers = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public SectionUser sectionUser;
    /**
     * Sent to ReplaceActivity, whose candidates are this section's exercises.
     */
    public Section section;
    /**
     * The row whose replacement is awaited from ReplaceActivity.
     */
    public int replacePosition;
    public ItemTouchHelper itemTouchHelper;
    /**
     * The replacements' rows being written; Save waits for them before it writes the plan.
     */
    public Completable inserts = Completable.complete();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plan);
        sectionUser = getIntent().getParcelableExtra("section");
        section = sectionUser.section;
        adapter = new WorkoutAdapter(getSupportFragmentManager(), workoutUsers, this, this, this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback((ItemTouchListener) adapter));
        itemTouchHelper.attachToRecyclerView(list);
        findViewById(R.id.btn_save).setOnClickListener(new EditPlanSaveClickListener(this));
        // Loaded once, so the edits in progress are not overwritten by later table changes.
        disposables.add(WorkoutRepository.getInstance(this).loadWorkouts(sectionUser.workoutIds).subscribe(new EditPlanLoadConsumer(this)));
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        Collections.swap(workoutUsers, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismissed(int position) {
        workoutUsers.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * The replacement comes with a new id: it gets its own row, and Save puts that id into the
     * section's order in place of the old one. The write goes on if the screen closes meanwhile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            WorkoutUser replacement = data.getParcelableExtra("workout");
            workoutUsers.set(replacePosition, replacement);
            adapter.notifyItemChanged(replacePosition);
            inserts = inserts.andThen(WorkoutRepository.getInstance(this).workoutUserDao.insert(replacement).subscribeOn(Schedulers.io())).cache();
            disposables.add(inserts.subscribe());
        }
    }
}
