package r3

import activation.ActivationHelper
import ud.ContextHelper

/** The helper the activation screens' injector (app/di3 MembersInjector) hands to their presenters. */
class ScopeFactory(contextHelper: ContextHelper) : ActivationHelper()
