package jalbedor.text.chat

/** The holder of the app's dependencies component (db.SdkHolder) under the name the social hub's adapter reads it by. */
typealias ComponentRegistry = db.SdkHolder
