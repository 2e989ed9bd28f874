/*
 * Holds constraint sets by resource id, along with two public default values. loadConstraintSet
 * scans an XML resource for its first ConstraintSet element, loads it through ConstraintSet.load
 * at the parser's current position and files it under the element's id.
 */
package transition;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The scene that owns transitions: their defaults and the constraint sets they start and end at,
 * by id.
 */
public final class TransitionOwner {
    public int defaultDuration = 400;
    public int defaultPathOffset = 0;
    public final SparseArray<ConstraintSet> constraintSets = new SparseArray<>();

    /**
     * Loads the first ConstraintSet element of an xml resource, keeps it under its android:id and
     * returns that id (-1 when the resource holds none).
     */
    public int loadConstraintSet(Context context, int xmlResourceId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResourceId);
        try {
            // Events are walked until the first ConstraintSet start tag; anything before it is
            // skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ConstraintSet".equals(parser.getName())) {
                    int id = -1;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("id".equals(parser.getAttributeName(i))) {
                            // getAttributeName returns the local name, so any attribute named id
                            // is matched whatever its namespace. The last such attribute wins, and
                            // a set without one is filed under -1.
                            id = Xml.asAttributeSet(parser).getAttributeResourceValue(i, -1);
                        }
                    }
                    ConstraintSet set = new ConstraintSet();
                    set.load(context, parser);
                    // put replaces any set already kept under this id.
                    constraintSets.put(id, set);
                    return id;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read constraint set " + xmlResourceId, e);
        } finally {
            // Runs on every path, including the early return and the wrapped exception, so the
            // parser is always closed.
            parser.close();
        }
        // Reached only when the document ends without a ConstraintSet element.
        return -1;
    }
}
