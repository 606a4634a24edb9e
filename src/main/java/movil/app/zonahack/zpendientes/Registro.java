/*
 * Signs up a visitor by name: a non-blank name starts an anonymous Firebase sign-in, then becomes
 * the user's display name, then USUARIOS/{uid} is written with COINS 0, and only then
 * MenuPrincipal opens and this screen closes. Each step starts inside the previous step's success
 * listener, so the order is fixed.
 */
package movil.app.zonahack.zpendientes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import movil.app.zonahack.R;
import movil.app.zonahack.menuprincipal.MenuPrincipal;

/**
 * Sign-up for a visitor with no user: signs in, sets the display name, creates USUARIOS/{uid} with
 * 0 coins and opens the main menu.
 */
public class Registro extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    EditText txtnombre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);
        txtnombre = findViewById(R.id.txtnombreregistro);
        Button btnregistro = findViewById(R.id.btnregistro);
        btnregistro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a name of only spaces is rejected like an empty one.
                String nombre = txtnombre.getText().toString().trim();
                if (nombre.isEmpty()) {
                    Toast.makeText(Registro.this, "Escribe tu nombre", Toast.LENGTH_LONG).show();
                    return;
                }
                registrar(nombre);
            }
        });
    }

    private void registrar(String nombre) {
        // Only success listeners are attached, so if any step fails the chain stops and the screen
        // stays open.
        mAuth.signInAnonymously().addOnSuccessListener(authResult -> {
            FirebaseUser user = authResult.getUser();
            UserProfileChangeRequest perfil = new UserProfileChangeRequest.Builder()
                    .setDisplayName(nombre)
                    .build();
            user.updateProfile(perfil).addOnSuccessListener(nada -> {
                Map<String, Object> usuario = new HashMap<>();
                usuario.put("COINS", 0);
                // set writes the whole document, leaving COINS as its only field.
                db.collection("USUARIOS").document(user.getUid()).set(usuario)
                        .addOnSuccessListener(hecho -> {
                            Intent menu = new Intent(getApplicationContext(), MenuPrincipal.class);
                            // Required because the intent is started from the application context,
                            // not from this Activity.
                            menu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(menu);
                            // Finishing removes the sign-up screen from the back stack.
                            finish();
                        });
            });
        });
    }
}
