package com.qualeren.sdk.internal.framework.triggers

/** A trigger condition as the server sends it (and/or, context, location, ...). */
interface Condition
