package movil.app.zonahack.futbol

/**
 * A chat message of a match; DetallePartidoFutbol only names it as the type of its list.
 */
class Chat
