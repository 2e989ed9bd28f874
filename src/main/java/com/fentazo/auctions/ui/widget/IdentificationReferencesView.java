/*
 * Keeps the loaded field names and values in mValues and rebuilds every child view from them in
 * render, which loadJson, setEditMode and setEditClickCallback each call. In edit mode render also
 * records each EditText it creates in mFields, which validate and getDataAsJson read; outside edit
 * mode mFields is empty. Every render throws away the current views, so text typed into the fields
 * is lost unless getDataAsJson is read before the mode, callback or data changes.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The customer's identification references (the profile's custom fields): shown as "name: value"
 * rows with an edit button, or as one input per field in edit mode.
 */
public class IdentificationReferencesView extends LinearLayout {

    /** Told when the user asks to edit the references. */
    public interface EditClickCallback {
        void onEditClick();
    }

    /**
     * A LinkedHashMap keeps the order of the JSON object's entries, so rows and output follow that
     * order.
     */
    private final Map<String, String> mValues = new LinkedHashMap<>();
    private final Map<String, EditText> mFields = new LinkedHashMap<>();
    private boolean mEditMode;
    private EditClickCallback mEditClickCallback;

    public IdentificationReferencesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public IdentificationReferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEditClickCallback(EditClickCallback callback) {
        mEditClickCallback = callback;
        render();
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        render();
    }

    /** Takes the fields and their values from the profile's custom fields (null: none). */
    public void loadJson(JsonObject customFields) {
        mValues.clear();
        if (customFields != null) {
            for (Map.Entry<String, JsonElement> entry : customFields.entrySet()) {
                JsonElement value = entry.getValue();
                // A missing or JSON null value becomes an empty string, so it shows as "name: "
                // and as an empty input that validate rejects.
                mValues.put(entry.getKey(), value == null || value.isJsonNull() ? "" : value.getAsString());
            }
        }
        render();
    }

    /** In edit mode every field must be filled; an empty one is marked. */
    public boolean validate() {
        boolean valid = true;
        // Outside edit mode there are no fields, so this returns true. Every empty field gets its
        // own error, not only the first.
        for (EditText field : mFields.values()) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(getContext().getString(R.string.address_field_required));
                valid = false;
            }
        }
        return valid;
    }

    /** The entered values (in edit mode) or the loaded ones, keyed by field name. */
    public JsonObject getDataAsJson() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> entry : mValues.entrySet()) {
            EditText field = mFields.get(entry.getKey());
            // Names and order come from mValues, so they match the loaded JSON. In edit mode the
            // trimmed typed text replaces the loaded value, so "  AB12 " is stored as "AB12".
            data.addProperty(entry.getKey(), field != null ? field.getText().toString().trim() : entry.getValue());
        }
        return data;
    }

    private void render() {
        removeAllViews();
        mFields.clear();
        Context context = getContext();
        for (Map.Entry<String, String> entry : mValues.entrySet()) {
            if (mEditMode) {
                EditText field = new EditText(context);
                field.setHint(entry.getKey());
                field.setText(entry.getValue());
                addView(field);
                mFields.put(entry.getKey(), field);
            } else {
                TextView row = new TextView(context);
                row.setText(entry.getKey() + ": " + entry.getValue());
                addView(row);
            }
        }
        // The edit button appears only in display mode with a callback set, and it is rebuilt on
        // every render.
        if (!mEditMode && mEditClickCallback != null) {
            Button edit = new Button(context);
            edit.setText(R.string.identification_references_edit);
            edit.setOnClickListener(v -> mEditClickCallback.onEditClick());
            addView(edit);
        }
    }
}
