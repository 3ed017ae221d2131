package com.qualeren.sdk.internal.repository.adverts;

import app.types.ComponentRegistry;
import app.types.Strings;

import com.qualeren.sdk.Advert;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.AdvertEntity;
import com.qualeren.sdk.internal.framework.database.AdvertRecord;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DateFormats;

import g7.h0_2;

import java.util.ArrayList;

import jj.q_2;

import kj.m_2;
import kj.r_2;

import pj.h_2;

import qa.n1_2;

/**
 * Builds the adverts valid now. It finds triggers for the current time, keeps those that are
 * eligible and whose conditions all match, then loads adverts by the resulting uids.
 */
public final class TriggerUpdateCoroutine extends h_2 implements vj.b_2 {
    public final AdvertsRepository repository;


    @Override
    public final nj.d_2 create(final nj.d_2 completion) {
        // create the coroutine that performs the update
        return new TriggerUpdateCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(final Object value) {
        // invoke returns the advert list produced by invokeSuspend.
        return ((TriggerUpdateCoroutine) create((nj.d_2) value)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final AdvertsRepository repo = repository;
        h0_2.n2(result);
        Object adverts;
        try {
            bo.h_2 now = bo.h_2.q();
            do_.b_2 provider = DateFormats.formatter;
            n1_2.x(provider, "formatter");
            // The same formatted timestamp feeds both queries, so triggers and adverts are judged
            // at one instant.
            String formatted = provider.b(now);
            uj.a_2.p(formatted, "format(...)");
            DatabaseHolder database = repo.database;
            if (database == null) {
                uj.a_2.k1("proxy");
                throw null;
            }
            ArrayList entities = database.getDatabase().triggerDao().findByDate(formatted);
            ArrayList filterList = new ArrayList<>();
            for (Object object : entities) {
                AdvertEntity entity = (AdvertEntity) object;
                repo.entryFilter.getClass();
                // Entries that fail isEligible never reach condition evaluation.
                if (ComponentRegistry.isEligible(entity)) {
                    filterList.add(object);
                }
            }
            ArrayList entityList = AdvertsRepository.matchingContents(repo, filterList);
            DatabaseHolder databaseAdvert = repo.database;
            if (databaseAdvert == null) {
                uj.a_2.k1("proxy");
                throw null;
            }
            ArrayList entityAdvert = databaseAdvert.getDatabase().advertDao().findByIds(formatted, entityList);
            ArrayList advertList = new ArrayList<>(m_2.e1(entityAdvert, 10));
            adverts = advertList;
            for (AdvertRecord advertEntity : (ArrayList<AdvertRecord>) entityAdvert) {
                advertList.add(new Advert(advertEntity.content, advertEntity.width, advertEntity.height,
                        advertEntity.url, advertEntity.uid, advertEntity.title));
            }
        } catch (final Exception e) {
            // Any exception, including a database that is not yet initialized, is logged and
            // replaced by r_2.b, so the caller always receives a value.
            ho.a_2 logger = ho.b_2.a;
            new MochaSdkException(Strings.concat("Exception in AdvertsRepository/triggerUpdate: ",
                    e.getMessage()),
                    e);
            logger.getClass();
            ho.a_2.b();
            adverts = r_2.b;
        }
        return adverts;
    }

    public TriggerUpdateCoroutine(final AdvertsRepository repository, final nj.d_2 completion) {
        this.repository = repository;
        super(1, completion);
    }

}
