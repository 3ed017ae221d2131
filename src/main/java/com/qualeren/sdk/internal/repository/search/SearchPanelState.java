package com.qualeren.sdk.internal.repository.search;

/* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
import com.qualeren.sdk.ml.internal.bandit.BanditModel;
LEFT OUT end */
import com.jalbedor.sdk.JalbedorSdk;

/* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
import async.DefaultCoroutineContext;

import config.JsonFactoryConfig;
LEFT OUT end */

import kotlin.jvm.functions.Function0;

/* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
import json.JsonAdapterFactory;
LEFT OUT end */

import kotlin.Unit;

/* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
import serial.Descriptor;

import serialdescriptors.FallbackDescriptor;
import serialdescriptors.PrimaryDescriptor;
LEFT OUT end */

import kotlin.jvm.internal.Lambda;

// Shared zero-argument lambdas; the code selects what invoke() returns.
public final class SearchPanelState extends Lambda implements Function0 {
  public static final SearchPanelState emptyProvider = new SearchPanelState(0);
  public static final SearchPanelState jsonFactoryProvider = new SearchPanelState(1);
  public static final SearchPanelState banditProvider = new SearchPanelState(2);
  public static final SearchPanelState trueProvider = new SearchPanelState(3);
  public static final SearchPanelState emptyProvider4 = new SearchPanelState(4);
  public static final SearchPanelState emptyProvider5 = new SearchPanelState(5);
  public static final SearchPanelState emptyProvider6 = new SearchPanelState(6);
  public static final SearchPanelState emptyProvider7 = new SearchPanelState(7);
  public static final SearchPanelState tenProvider = new SearchPanelState(8);
  public static final SearchPanelState falseProvider = new SearchPanelState(9);
  public static final SearchPanelState emptyProvider10 = new SearchPanelState(10);
  public static final SearchPanelState emptyProvider11 = new SearchPanelState(11);
  public static final SearchPanelState emptyProvider12 = new SearchPanelState(12);
  public static final SearchPanelState classLoaderProvider = new SearchPanelState(13);
  public static final SearchPanelState coroutineContextProvider = new SearchPanelState(14);
  public static final SearchPanelState emptyProvider23 = new SearchPanelState(23);
  public static final SearchPanelState emptyProvider24 = new SearchPanelState(24);
  public static final SearchPanelState emptyProvider25 = new SearchPanelState(25);
  public static final SearchPanelState objectClassProvider = new SearchPanelState(26);
  public static final SearchPanelState nullProvider = new SearchPanelState(27);
  public static final SearchPanelState primaryDescriptorProvider = new SearchPanelState(28);
  public static final SearchPanelState fallbackDescriptorProvider = new SearchPanelState(29);

  /**
   * Selects what invoke() returns; the instances here use 0–14 and 23–29.
   */
  public final int code;

  public SearchPanelState(int code) {
    super(0);
    this.code = code;
  }

  /**
   * Codes 15–21 give their own message; any other code, including 22, gives "collapsed".
   */
  public final String debugMessage() {
    switch (code) {
      case 15:
        return "onInterceptTouchEvent";
      case 16:
        return "can't go further down. Start intercepting to expand...";
      case 17:
        return "can't go further up. Start intercepting to collapse...";
      case 18:
        return "onTouchEvent";
      case 19:
        return "ACTION_MOVE";
      case 20:
        return "ACTION_UP";
      case 21:
        return "expanded";
      default:
        return "collapsed";
    }
  }

  @Override
  public final Object invoke() {
    // Codes 0 and those ending in return value without setting it yield Unit.
    Object value = Unit.INSTANCE;
    int code = this.code;
    switch (code) {
      case 0:
        break;
      /* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
      case 1:
        {
          // Each call builds a new factory, so callers do not share one instance.
          JsonFactoryConfig config = new JsonFactoryConfig();
          value = new JsonAdapterFactory(config);
          break;
        }
      case 2:
        // Each call returns a new BanditModel.
        return new BanditModel();
      LEFT OUT end */
      case 3:
        {
          Boolean flag;
          // code is always 3 here, so this always yields TRUE.
          switch (code) {
            case 3:
              flag = Boolean.TRUE;
              break;
            default:
              flag = Boolean.FALSE;
              break;
          }
          return flag;
        }
      // Code 8 yields the boxed Integer 10; codes 4–7 yield Unit.
      case 8:
        value = 10;
        // falls through
      case 4:
      case 5:
      case 6:
      case 7:
        return value;
      case 9:
        {
          Boolean flag;
          // code is always 9 here, so this always yields FALSE.
          switch (code) {
            case 3:
              flag = Boolean.TRUE;
              break;
            default:
              flag = Boolean.FALSE;
              break;
          }
          return flag;
        }
      // Code 13 yields the class loader of JalbedorSdk; codes 10–12 yield Unit.
      case 13:
        value = JalbedorSdk.class.getClassLoader();
        // falls through
      case 10:
      case 11:
      case 12:
        return value;
      /* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
      case 14:
        return DefaultCoroutineContext.INSTANCE;
      LEFT OUT end */
      // Codes 15–22 yield debug strings; no shared instance here uses them.
      case 15:
        return debugMessage();
      case 16:
        return debugMessage();
      case 17:
        return debugMessage();
      case 18:
        return debugMessage();
      case 19:
        return debugMessage();
      case 20:
        return debugMessage();
      case 21:
        return debugMessage();
      case 22:
        return debugMessage();
      // Code 26 yields Object.class; codes 23–25 yield Unit.
      case 26:
        value = Object.class;
        // falls through
      case 23:
      case 24:
      case 25:
        return value;
      case 27:
        return null;
      /* LEFT OUT: the ML bandit model, the JSON adapter factory, the SDK's coroutine context and the serialization descriptors these cases return are not in the build yet
      case 28:
        {
          Descriptor descriptor;
          // code is always 28 here, so this always yields the primary descriptor.
          switch (code) {
            case 28:
              descriptor = PrimaryDescriptor.INSTANCE;
              break;
            default:
              descriptor = FallbackDescriptor.INSTANCE;
              break;
          }
          return descriptor;
        }
      // Code 29 and any undeclared code yield the fallback descriptor.
      default:
        {
          Descriptor descriptor;
          switch (code) {
            case 28:
              descriptor = PrimaryDescriptor.INSTANCE;
              break;
            default:
              descriptor = FallbackDescriptor.INSTANCE;
              break;
          }
          return descriptor;
        }
      LEFT OUT end */
      default:
        // The cases whose values are left out above.
        throw new IllegalStateException("code " + code);
    }
    return value;
  }
}
