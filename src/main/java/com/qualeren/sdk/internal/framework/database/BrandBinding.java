package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import app.types.StringConcat;
import app.analytics2.Analytics;
import app.core.TimeProvider;
import json.ThemeColors;
import fe.ServiceHost;
import g7.ContextExtKt;
import ie.DependenciesComponent;
import ii.Factories;
import mh.BrowserTracker;
import nh.InputMethod;
import oh.Factory;
import browser.KeyboardHandler;
import qa.ProcessInfo;
import app.browser.search.SearchPresenter;
import s2.ChangeAdapter;
import s2.InsertAdapter;
import s2.SharedStatement;
import app.ime.AppModule;
import app.ime.Editor;
import app.ime.ViewsHandler;
import t1.SqlDatabase;
import onboarding2.OnboardingPreferences;
import theme.KeyboardThemesRepository;
import z0.MetadataList;
import z0.Table;
*/

import android.content.Context;
/* Imports replaced by the mended names, or used only by left-out code:
import android.graphics.Typeface;
*/

import androidx.room.RoomDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/* Imports replaced by the mended names, or used only by left-out code:
import java.nio.ByteBuffer;
*/

/**
 * Fields take different types depending on the constructor. Each method below works only on an
 * instance built by the constructor whose types it casts to.
 */
public final class BrandBinding {
    public Object source;
    public Object provider;
    public Object cache;
    public Object helper;

    public BrandBinding() {
/* LEFT OUT: Crashlytics' process info (qa.ProcessInfo) and a merged browser graph whose app.browser.search.SearchPresenter, mh.BrowserTracker, nh.InputMethod are not written; nothing calls these (the keyboard's browser is BrowserBinding)
    }

    /**
     * All four fields must be non-null. Otherwise the error lists every missing name, e.g. null
     * pid and importance gives "Missing required properties: pid importance".
     * /
    public final ProcessInfo buildProcessInfo() {
        String missing = (((String) this.source) == null) ? " processName" : "";
        if (((Integer) this.provider) == null) {
            missing = missing.concat(" pid");
        }
        if (((Integer) this.cache) == null) {
            missing = StringConcat.concat(missing, " importance");
        }
        if (((Boolean) this.helper) == null) {
            missing = StringConcat.concat(missing, " defaultProcess");
        }
        if (missing.isEmpty()) {
            return new ProcessInfo((String) this.source, (Integer) this.provider, (Integer) this.cache, (Boolean) this.helper);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    /**
     * Requires provider to be the ServiceHost passed to the ServiceHost/AppModule constructor.
     * /
    public final SearchPresenter createRepository() {
        KeyboardThemesRepository themesRepository = ((DependenciesComponent) ((ServiceHost) this.provider)).themesRepository();
        ContextExtKt.checkNotNull(themesRepository);
        Context context = ((DependenciesComponent) ((ServiceHost) this.provider)).context;
        ContextExtKt.checkNotNull(context);
        return new SearchPresenter(themesRepository, context);
    }

    /**
     * Also requires source to be the AppModule from that same constructor.
     * /
    public final KeyboardHandler createPresenter() {
        ViewsHandler viewsHandler = ((AppModule) this.source).getViewsHandler();
        ContextExtKt.checkNotNull(viewsHandler);
        Editor editor = ((AppModule) this.source).getEditor();
        ContextExtKt.checkNotNull(editor);
        Context context = ((DependenciesComponent) ((ServiceHost) this.provider)).context;
        ContextExtKt.checkNotNull(context);
        return new KeyboardHandler(viewsHandler, editor, new InputMethod(context));
    }

    public final BrowserTracker createHandler() {
        Analytics analytics = ((DependenciesComponent) ((ServiceHost) this.provider)).analytics();
        ContextExtKt.checkNotNull(analytics);
        TimeProvider timeProvider = new TimeProvider();
        Context context = ((DependenciesComponent) ((ServiceHost) this.provider)).context;
        ContextExtKt.checkNotNull(context);
        return new BrowserTracker(analytics, timeProvider, new OnboardingPreferences(context));
*/
    }

    public BrandBinding(ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        this.source = constraintLayout;
        this.provider = imageView;
        this.cache = textView;
        this.helper = textView2;
    }

    public BrandBinding(RoomDatabase sqlDatabase) {
        this.source = sqlDatabase;
        this.provider = new KeywordInsertAdapter(sqlDatabase, 0);
        this.cache = this.provider;
        this.helper = new SharedStatement(this, sqlDatabase, 7);
    }
/* LEFT OUT: emoji2's metadata reader (z0.MetadataList, y_2/s_2: shortened library names) and the merged browser graph's constructor (fe.ServiceHost, ii.Factories, json.ThemeColors not written); nothing constructs these forms

    /**
     * Builds a char array holding each metadata entry's codepoint, and fills cache through its
     * a(...) method with each entry.
     * /
    public BrandBinding(Typeface typeface, MetadataList metadataList) {
        this.helper = typeface;
        this.source = metadataList;
        this.cache = new androidx.emoji2.text.y_2(1024);
        // length of the vector stored in field 6
        Table table = (MetadataList) this.source;
        // A field offset of 0 means the field is absent, and the length is taken as 0. Otherwise
        // the int stored at the field points to the vector, whose first int is its element count.
        int offset = table.fieldOffset(6);
        int length;
        if (offset != 0) {
            int position = offset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(position) + position;
            length = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            length = 0;
        }
        // Two chars per entry, so a codepoint needing a surrogate pair fits; 10 entries need 20
        // chars. A one-char codepoint leaves its second slot as '\0'.
        this.provider = new char[(length * 2)];
        Table table2 = (MetadataList) this.source;
        int offset2 = table2.fieldOffset(6);
        int count;
        if (offset2 != 0) {
            int position = offset2 + table2.position;
            int vectorStart = ((ByteBuffer) table2.buffer).getInt(position) + position;
            count = ((ByteBuffer) table2.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            androidx.emoji2.text.s_2 metadata = new androidx.emoji2.text.s_2(this, index);
            Table metadataTable = metadata.c();
            int codepointOffset = metadataTable.fieldOffset(4);
            // A missing codepoint field writes codepoint 0.
            Character.toChars(codepointOffset != 0 ? ((ByteBuffer) metadataTable.buffer).getInt(codepointOffset + metadataTable.position) : 0, (char[]) this.provider, index * 2);
            // Guards the call below, which uses b() - 1 as an end index. A b() of 0 would give -1.
            com.bumptech.glide.e_2.K(metadata.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.y_2) this.cache).a(metadata, 0, metadata.b() - 1);
        }
    }

    public BrandBinding(ServiceHost serviceHost, AppModule appModule) {
        // cache refers to this instance itself.
        this.cache = this;
        this.source = appModule;
        this.provider = serviceHost;
        this.helper = Factories.lazyOf(ThemeColors.DEFAULT);
    }
*/
}
