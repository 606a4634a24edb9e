package movil.app.zonahack.zpendientes;

/**
 * One slide of the home slider: its image, the id of the title it opens and its kind
 * (PELICULA, SERIE or ANIME).
 */
public class SliderItems {

    private String image;
    private String id;
    private String tipo;

    public SliderItems(String image, String id, String tipo) {
        this.image = image;
        this.id = id;
        this.tipo = tipo;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getTipo() {
        return tipo;
    }
}
