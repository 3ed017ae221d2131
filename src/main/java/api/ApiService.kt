package api

import app.garmeria.repository.GarmeRiaApi

/** The AI text service as app.di2.ServiceFactory (case 22) asks Retrofit for it: [GarmeRiaApi]. */
interface ApiService : GarmeRiaApi
