package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import am.o1_2;
*/
import android.database.Cursor;
/* Imports replaced by the mended names, or used only by left-out code:
import android.os.Handler;
import android.os.Looper;
*/
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.viewbinding.ViewBindings;

/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
*/
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

/**
 * One class with several roles chosen by constructor: a view binding, a DAO over adverts, or a
 * holder of providers; only fields set by that constructor are valid.
 */
public final class AdvertDao {
  public static AdvertDao shared;
  public final Object host;
  public Object primary;
  public Object secondary;
  public Object tertiary;

/* LEFT OUT: library internals under shortened names (t.f_2, t.j_2, t3.g_2), not in the build; nothing constructs AdvertDao(int) (Room builds it on the database)
  public AdvertDao(int kind) {
    // Any kind other than 2 gets three 256-slot tables and a 32-slot array; kind 2 gets a lock
    // object and a main-thread handler, leaving secondary and tertiary null.
    if (kind != 2) {
      host = new t.f_2(256, 0);
      primary = new t.f_2(256, 0);
      secondary = new t.f_2(256, 0);
      tertiary = new t.j_2[32];
      return;
    }
    host = new Object();
    primary = new Handler(Looper.getMainLooper(), new t3.g_2(this, 1));
  }

*/
  public static AdvertDao inflate(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.mocha_settings_item_switch, parent, false);
    // missingId always names the next view to look up, so the exception reports the first one that
    // is absent.
    int missingId = R.id.subtitle;
    TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle);
    if (subtitle != null) {
      missingId = R.id.switchItem;
      SwitchCompat switchItem = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.switchItem);
      if (switchItem != null) {
        missingId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
        if (title != null) {
          return new AdvertDao((ConstraintLayout) root, subtitle, switchItem, title);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

/* LEFT OUT: a library internal under a shortened name (o1_2), not in the build; nothing calls syncSecondary
  public final void syncSecondary() {
    synchronized (host) {
      o1_2.x(secondary);
    }
  }

*/
  /**
   * Finds the adverts with the given uids that are valid at the given time.
   */
  public final ArrayList findAdvertsByUids(String now, ArrayList uids) {
    // Builds one placeholder per uid followed by two for the time bounds; e.g. 3 uids give 5
    // arguments, with now bound at 4 and 5.
    StringBuilder query = new StringBuilder("SELECT * FROM adverts WHERE uid IN (");
    int size = uids.size();
    StringUtil.appendPlaceholders(query, size);
    String sql = query.append(") AND ? >= validFrom AND ? <= validTo").toString();
    // uid placeholders take indexes 1..size, so the two time bounds take size + 1 and size + 2.
    int argCount = size + 2;
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
    int index = 1;
    for (String uid : (ArrayList<String>) uids) {
      // A null uid is bound as NULL, which never matches under IN, so it returns no row.
      if (uid == null) {
        statement.bindNull(index);
      } else {
        statement.bindString(index, uid);
      }
      index++;
    }
    // now is compared as text against validFrom and validTo, so it must use the same encoding as
    // the stored times.
    statement.bindString(size + 1, now);
    statement.bindString(argCount, now);
    RoomDatabase db = (RoomDatabase) host;
    // Runs the base class check before querying.
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, statement, false, null);
    ArrayList adverts;
    try {
      // Column indexes are found by name once, before the loop, so column order in the table does
      // not matter.
      int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
      int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
      int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
      int validToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
      int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootDomain");
      int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
      int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
      int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
      int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
      adverts = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        int rowid = cursor.getInt(rowidIndex);
        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
        String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
        LocalDateTime validFrom = Converters.parseDate(cursor.isNull(validFromIndex) ? null : cursor.getString(validFromIndex));
        LocalDateTime validTo = Converters.parseDate(cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex));
        String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
        // Nullable integer columns stay null rather than becoming 0.
        Integer imageWidth = cursor.isNull(imageWidthIndex) ? null : Integer.valueOf(cursor.getInt(imageWidthIndex));
        Integer imageHeight = cursor.isNull(imageHeightIndex) ? null : Integer.valueOf(cursor.getInt(imageHeightIndex));
        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
        adverts.add(new Advert(rowid, uid, externalId, title, description, price, validFrom, validTo, rootDomain,
            image, imageWidth, imageHeight, link));
      }
    } finally {
      // Closed in finally so the cursor and the pooled statement are released even when reading a
      // row throws.
      cursor.close();
      statement.release();
    }
    return adverts;
  }

  /** The switch row's views (the binding built by {@link #inflate}). */
  public ConstraintLayout getRoot() {
    return (ConstraintLayout) host;
  }

  public TextView getSummary() {
    return (TextView) primary;
  }

  public SwitchCompat getSwitchView() {
    return (SwitchCompat) secondary;
  }

  public TextView getTitle() {
    return (TextView) tertiary;
  }

  public AdvertDao(ConstraintLayout root, TextView subtitle, SwitchCompat switchItem, TextView title) {
    host = root;
    primary = subtitle;
    secondary = switchItem;
    tertiary = title;
  }

  public AdvertDao(RoomDatabase db) {
    host = db;
    primary = new AdvertInsertAdapter(db);
    tertiary = new SharedStatement(this, db, 0);
  }
}
