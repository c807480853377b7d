package us.zoom.unite.wrapper

/** A unite page's web client under the name the app pages use: [UniteWebClient]. */
typealias UniteWebClientWrapper = UniteWebClient
