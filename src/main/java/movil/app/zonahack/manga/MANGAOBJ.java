/*
 * Holds one manga, chapter or series entry as plain text fields plus one string map, with no logic
 * of its own. The adapters read id, nombre, imagen, tipo and url from it; every field stays null
 * until its setter runs.
 */
package movil.app.zonahack.manga;

import java.util.Map;

/**
 * A public no-argument constructor and a get/set pair per field give the bean shape that
 * reflection-based mappers can fill.
 */
public class MANGAOBJ {

    private String id;
    private String nombre;
    private String imagen;
    /**
     * Passed as the "url" extra when a chapter row is tapped.
     */
    private String url;
    private String detalle;
    private String fecha;
    private String txtextra;
    /**
     * "S" shows the new badge in AdaptadorMangaInicio rows.
     */
    private String tipo;
    private String capitulos;
    private String temporadas;
    private String idserie;
    private String nuevos;
    private Map<String, String> map;

    public MANGAOBJ() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }

    public String getImagen() { return imagen; }
    public void setImagen(String imagen) { this.imagen = imagen; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getDetalle() { return detalle; }
    public void setDetalle(String detalle) { this.detalle = detalle; }

    public String getFecha() { return fecha; }
    public void setFecha(String fecha) { this.fecha = fecha; }

    public String getTxtextra() { return txtextra; }
    public void setTxtextra(String txtextra) { this.txtextra = txtextra; }

    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }

    public String getCapitulos() { return capitulos; }
    public void setCapitulos(String capitulos) { this.capitulos = capitulos; }

    public String getTemporadas() { return temporadas; }
    public void setTemporadas(String temporadas) { this.temporadas = temporadas; }

    public String getIdserie() { return idserie; }
    public void setIdserie(String idserie) { this.idserie = idserie; }

    public String getNuevos() { return nuevos; }
    public void setNuevos(String nuevos) { this.nuevos = nuevos; }

    public Map<String, String> getMap() { return map; }
    /**
     * Stores the given map itself, not a copy.
     */
    public void setMap(Map<String, String> map) { this.map = map; }
}
