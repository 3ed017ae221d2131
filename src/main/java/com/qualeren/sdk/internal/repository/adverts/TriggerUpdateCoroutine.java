/*
 * Computes the adverts to show right now. It formats the current time with DateFormats.formatter
 * and loads the triggers active at that time. It keeps the ones ComponentRegistry.isEligible
 * accepts and narrows them, via AdvertsRepository.matchingContents, to the advert uids whose
 * conditions hold. It then loads the matching adverts for the same time and maps each database row
 * to a public Advert, and that list is the coroutine's result. Any exception on the way is logged
 * and becomes an empty list.
 */
package com.qualeren.sdk.internal.repository.adverts;

import app.types.ComponentRegistry;
import app.types.Strings;

import com.qualeren.sdk.Advert;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.AdvertEntity;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DateFormats;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public final class TriggerUpdateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final AdvertsRepository repository;


    @Override
    public final Continuation create(final Continuation completion) {
        // create the coroutine that performs the update
        return new TriggerUpdateCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(final Object value) {
        // The body's result is returned, so a caller of invoke gets the advert list directly.
        return ((TriggerUpdateCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final AdvertsRepository repo = repository;
        ResultKt.throwOnFailure(result);
        Object adverts;
        try {
            // One timestamp string serves both queries, so triggers and adverts are filtered
            // against the same moment.
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter provider = DateFormats.formatter;
            Intrinsics.checkNotNullExpressionValue(provider, "formatter");
            String formatted = provider.format(now);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            DatabaseHolder database = repo.database;
            // The database is set by AdvertsInitCoroutine. If that has not run, this throws and
            // the catch below returns an empty list.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proxy");
                throw null;
            }
            ArrayList entities = database.getDatabase().triggers().getActiveTriggers(formatted);
            ArrayList filterList = new ArrayList<>();
            for (Object object : entities) {
                AdvertEntity entity = (AdvertEntity) object;
                repo.entryFilter.getClass();
                // Entities that isEligible rejects never reach condition matching.
                if (ComponentRegistry.isEligible(entity)) {
                    filterList.add(object);
                }
            }
            ArrayList entityList = AdvertsRepository.matchingContents(repo, filterList);
            DatabaseHolder databaseAdvert = repo.database;
            if (databaseAdvert == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proxy");
                throw null;
            }
            // Only the uids that passed both the eligibility filter and every condition are looked
            // up.
            ArrayList entityAdvert = databaseAdvert.getDatabase().adverts().findAdvertsByUids(formatted, entityList);
            // The list is sized to the number of advert rows, and its order follows the query
            // result.
            ArrayList advertList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entityAdvert, 10));
            adverts = advertList;
            for (com.qualeren.sdk.internal.framework.database.Advert advertEntity : (ArrayList<com.qualeren.sdk.internal.framework.database.Advert>) entityAdvert) {
                advertList.add(new Advert(advertEntity.image, advertEntity.imageWidth, advertEntity.imageHeight,
                        advertEntity.link, advertEntity.uid, advertEntity.title));
            }
        } catch (final Exception e) {
            // Failures from the time, query, matching or mapping steps all end here and yield an
            // empty list instead of propagating; Errors are not caught.
            Timber.Forest logger = Timber.Forest;
            new MochaSdkException(Strings.concat("Exception in AdvertsRepository/triggerUpdate: ",
                    e.getMessage()),
                    e);
            logger.getClass();
            Timber.Forest.e(e);
            adverts = CollectionsKt.emptyList();
        }
        return adverts;
    }

    public TriggerUpdateCoroutine(final AdvertsRepository repository, final Continuation completion) {
        super(1, completion);
        this.repository = repository;
    }

}
