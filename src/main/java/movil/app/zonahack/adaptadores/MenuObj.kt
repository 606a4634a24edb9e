/*
 * Plain mutable record for a menu entry: every field is a nullable String that defaults to null,
 * so an instance can be created empty and then filled field by field.
 */
package movil.app.zonahack.adaptadores

class MenuObj {
    var id: String? = null
    var nombre: String? = null
    var imagen: String? = null
    var detalle: String? = null
    var detalle2: String? = null
    var detalle3: String? = null
    var detalle4: String? = null
    var url: String? = null
    var fecha: String? = null
    var tipo: String? = null
    var directo: String? = null
    var submenu: String? = null
    var publicidad: String? = null
    var imagenBaner: String? = null
}
