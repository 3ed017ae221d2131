package com.qualeren.sdk.internal.framework.database;

import am.o1_2;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.ArrayList;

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

  public static AdvertDao inflate(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.mocha_settings_item_switch, parent, false);
    // missingId always names the next view to look up, so the exception reports the first one that
    // is absent.
    int missingId = R.id.subtitle;
    TextView subtitle = (TextView) lm.y_2.j(root, R.id.subtitle);
    if (subtitle != null) {
      missingId = R.id.switchItem;
      SwitchCompat switchItem = (SwitchCompat) lm.y_2.j(root, R.id.switchItem);
      if (switchItem != null) {
        missingId = R.id.title;
        TextView title = (TextView) lm.y_2.j(root, R.id.title);
        if (title != null) {
          return new AdvertDao((ConstraintLayout) root, subtitle, switchItem, title);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void syncSecondary() {
    synchronized (host) {
      o1_2.x(secondary);
    }
  }

  /**
   * Finds the adverts with the given uids that are valid at the given time.
   */
  public final ArrayList findAdvertsByUids(String now, ArrayList uids) {
    // Builds one placeholder per uid followed by two for the time bounds; e.g. 3 uids give 5
    // arguments, with now bound at 4 and 5.
    StringBuilder query = t.i_2.c("SELECT * FROM adverts WHERE uid IN (");
    int size = uids.size();
    s.a_2.b(size, query);
    String sql = query.append(") AND ? >= validFrom AND ? <= validTo").toString();
    // uid placeholders take indexes 1..size, so the two time bounds take size + 1 and size + 2.
    int argCount = size + 2;
    t1.l0_2 statement = t1.l0_2.e(argCount, sql);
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
    t1.i0_2 db = (t1.i0_2) host;
    // Runs the base class check before querying.
    db.b();
    Cursor cursor = g7.h0_2.T1(db, statement, false);
    ArrayList adverts;
    try {
      // Column indexes are found by name once, before the loop, so column order in the table does
      // not matter.
      int rowidIndex = com.bumptech.glide.e_2.W(cursor, "rowid");
      int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
      int externalIdIndex = com.bumptech.glide.e_2.W(cursor, "external_id");
      int titleIndex = com.bumptech.glide.e_2.W(cursor, "title");
      int descriptionIndex = com.bumptech.glide.e_2.W(cursor, "description");
      int priceIndex = com.bumptech.glide.e_2.W(cursor, "price");
      int validFromIndex = com.bumptech.glide.e_2.W(cursor, "validFrom");
      int validToIndex = com.bumptech.glide.e_2.W(cursor, "validTo");
      int rootDomainIndex = com.bumptech.glide.e_2.W(cursor, "rootDomain");
      int imageIndex = com.bumptech.glide.e_2.W(cursor, "image");
      int imageWidthIndex = com.bumptech.glide.e_2.W(cursor, "image_width");
      int imageHeightIndex = com.bumptech.glide.e_2.W(cursor, "image_height");
      int linkIndex = com.bumptech.glide.e_2.W(cursor, "link");
      adverts = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        int rowid = cursor.getInt(rowidIndex);
        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
        String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
        bo.h_2 validFrom = Converters.decodeTime(cursor.isNull(validFromIndex) ? null : cursor.getString(validFromIndex));
        bo.h_2 validTo = Converters.decodeTime(cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex));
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

  public AdvertDao(ConstraintLayout root, TextView subtitle, SwitchCompat switchItem, TextView title) {
    host = root;
    primary = subtitle;
    secondary = switchItem;
    tertiary = title;
  }

  public AdvertDao(t1.i0_2 db) {
    host = db;
    primary = new s2.b_2(this, db, 11);
    secondary = new s2.v_2(this, db, 1);
    tertiary = new s2.y_2(this, db, 4);
  }

  public AdvertDao(AppPreferences preferences, ProductNavigator navigator) {
    host = this;
    primary = ii.d_2.a(preferences);
    ii.d_2 navigatorFactory = ii.d_2.a(navigator);
    secondary = navigatorFactory;
    ij.a_2 preferencesProvider = (ij.a_2) primary;
    tertiary = ii.b_2.b(new ud.b_2(preferencesProvider, navigatorFactory, 27));
  }
}
