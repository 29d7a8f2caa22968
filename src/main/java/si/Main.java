/*
 * Connects one Controlador to a new Modelo and Vista both ways, registering both before
 * asociarVistaModelo fills the fields, then shows the window.
 */
package si;

import javax.swing.JFrame;

public class Main extends JFrame{
    public static void main(String [ ]args){
           Controlador c = new Controlador();
           Modelo m = new Modelo();
           Vista v = new Vista();
           c.registrarModelo(m);
           c.registrarVista(v);
           v.registrarControlador(c);
           c.asociarVistaModelo();
           v.setVisible(true);
    }
}
