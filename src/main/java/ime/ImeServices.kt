package ime

/**
 * The services the keyboard hands to its panels and buttons: the field, keys, lifecycle, views and
 * screen stack; the same parts the toolbar's button adapters receive (app.ime.AppModule).
 */
typealias ImeServices = app.ime.AppModule
