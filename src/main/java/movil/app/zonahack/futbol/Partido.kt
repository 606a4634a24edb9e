package movil.app.zonahack.futbol

import java.time.LocalDateTime

/**
 * One match of PARTIDOSFUTBOL as FutbolPartidos reads it; fecha keeps FECHAP as text and
 * fechahora the same moment parsed, for sorting.
 */
class Partido {
    var fecha: String? = null
    var estadio: String? = null
    var equipo1: String? = null
    var equipo2: String? = null
    var iequipo1: String? = null
    var iequipo2: String? = null
    var ifequipo1: String? = null
    var ifequipo2: String? = null
    var gole1: String? = null
    var gole2: String? = null
    var zonahoraria: String? = null
    var grupo: String? = null
    var estado: String? = null
    var fechahora: LocalDateTime? = null
    var id: String? = null
}
