/*
 * Holds start and end ids, timing, priority and path-motion settings for one transition. These are
 * filled from one of three sources: copied from another instance, built around a single start id,
 * or read from XML attributes. The XML path loads referenced start and end constraint sets into
 * the owner's constraintSets cache or through owner.loadConstraintSet, clamps the duration and
 * classifies the path-motion value. Duration and path offset defaults come from the owner.
 */
package transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import resources.Styleables;

import java.util.ArrayList;

public final class ViewTransitionAttributes {
    public final TransitionOwner owner;
    /**
     * -1 marks an id or resource as unset throughout this class.
     */
    public int layoutId = -1;
    public boolean isDefault = false;
    public int startLayoutId = -1;
    public int endLayoutId = -1;
    public int pathMotionType = 0;
    public String pathMotionName = null;
    public int pathMotionResource = -1;
    public int duration = 400;
    public float staggerFactor = 0.0f;
    public ArrayList keyFrames = new ArrayList();
    public KeyFrameSet transitionTarget = null;
    public final ArrayList transitionList = new ArrayList();
    public int onStateChange = 0;
    public boolean isRelativeMotion = false;
    public int priority = -1;
    public int pathOffset = 0;
    public int pathOffsetY = 0;

    /**
     * Copies only timing, priority and path-motion settings from other, so the start, end and
     * layout ids keep -1. keyFrames is shared with other rather than copied, so changes to the
     * list show in both. When other is null, duration comes from the owner but pathOffset stays 0.
     */
    public ViewTransitionAttributes(TransitionOwner owner, ViewTransitionAttributes other) {
        this.owner = owner;
        duration = owner.defaultDuration;
        if (other != null) {
            priority = other.priority;
            pathMotionType = other.pathMotionType;
            pathMotionName = other.pathMotionName;
            pathMotionResource = other.pathMotionResource;
            duration = other.duration;
            keyFrames = other.keyFrames;
            staggerFactor = other.staggerFactor;
            pathOffset = other.pathOffset;
        }
    }

    /**
     * The given id becomes the start, and R.id.view_transition becomes the end.
     */
    public ViewTransitionAttributes(TransitionOwner owner, int uuid) {
        layoutId = -1;
        this.owner = owner;
        endLayoutId = R.id.view_transition;
        startLayoutId = uuid;
        duration = owner.defaultDuration;
        pathOffset = owner.defaultPathOffset;
    }

    public ViewTransitionAttributes(TransitionOwner owner, Context context, XmlResourceParser parser) {
        // Owner defaults are applied first so that attributes present in the XML override them.
        duration = owner.defaultDuration;
        pathOffset = owner.defaultPathOffset;
        this.owner = owner;
        TypedArray opt = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.TRANSITION);
        int count = opt.getIndexCount();
        // Only attributes present in the XML are visited. getIndex gives each one's index in
        // Styleables.TRANSITION, and indexes without a branch below are ignored.
        for (int i = 0; i < count; i++) {
            int attr = opt.getIndex(i);
            SparseArray<ConstraintSet> constraintSetCache = owner.constraintSets;
            if (attr == 2) {
                startLayoutId = opt.getResourceId(attr, -1);
                // The resource type decides how the id is used. A layout resource is loaded into a
                // new ConstraintSet cached under the same id. An xml resource goes to
                // loadConstraintSet, and the returned id replaces startLayoutId. Any other type
                // keeps the raw id.
                String type = context.getResources().getResourceTypeName(startLayoutId);
                if ("layout".equals(type)) {
                    ConstraintSet cSet = new ConstraintSet();
                    cSet.load(context, startLayoutId);
                    constraintSetCache.append(startLayoutId, cSet);
                } else if ("xml".equals(type)) {
                    startLayoutId = owner.loadConstraintSet(context, startLayoutId);
                }
            } else if (attr == 3) {
                // Unlike the start id, the end id falls back to its current value (-1 unless
                // already set); it is then resolved by resource type in the same way.
                endLayoutId = opt.getResourceId(attr, endLayoutId);
                String type = context.getResources().getResourceTypeName(endLayoutId);
                if ("layout".equals(type)) {
                    ConstraintSet cSet = new ConstraintSet();
                    cSet.load(context, endLayoutId);
                    constraintSetCache.append(endLayoutId, cSet);
                } else if ("xml".equals(type)) {
                    endLayoutId = owner.loadConstraintSet(context, endLayoutId);
                }
            } else if (attr == 6) {
                TypedValue val = opt.peekValue(attr);
                // A value of type 1 is read as a resource id and sets pathMotionType to -2 when it
                // resolves. A string with a slash after its first character is also read as a
                // resource, while any other string sets -1 and stays in pathMotionName; for
                // example, "a/b" gives -2, but "/b" and "ab" give -1. Any other value type is read
                // as an integer.
                if (val.type == 1) {
                    pathMotionResource = opt.getResourceId(attr, -1);
                    if (pathMotionResource != -1) {
                        pathMotionType = -2;
                    }
                } else if (val.type == 3) {
                    pathMotionName = opt.getString(attr);
                    if (pathMotionName != null) {
                        if (pathMotionName.indexOf("/") > 0) {
                            pathMotionResource = opt.getResourceId(attr, -1);
                            pathMotionType = -2;
                        } else {
                            pathMotionType = -1;
                        }
                    }
                } else {
                    pathMotionType = opt.getInteger(attr, pathMotionType);
                }
            } else if (attr == 4) {
                duration = opt.getInt(attr, duration);
                // Durations below 8 are raised to 8, so an XML value of 0 gives 8.
                if (duration < 8) {
                    duration = 8;
                }
            } else if (attr == 8) {
                staggerFactor = opt.getFloat(attr, staggerFactor);
            } else if (attr == 1) {
                onStateChange = opt.getInteger(attr, onStateChange);
            } else if (attr == 0) {
                layoutId = opt.getResourceId(attr, layoutId);
            } else if (attr == 9) {
                isRelativeMotion = opt.getBoolean(attr, isRelativeMotion);
            } else if (attr == 7) {
                // priority and both offsets use fixed fallbacks of -1 and 0 rather than the
                // current field value, unlike duration and onStateChange.
                priority = opt.getInteger(attr, -1);
            } else if (attr == 5) {
                pathOffset = opt.getInteger(attr, 0);
            } else if (attr == 10) {
                pathOffsetY = opt.getInteger(attr, 0);
            }
        }
        // If no end id is set after parsing, the transition is flagged as default.
        if (endLayoutId == -1) {
            this.isDefault = true;
        }
        // Recycling comes after the last read because the array must not be used once it is
        // recycled.
        opt.recycle();
    }
}
