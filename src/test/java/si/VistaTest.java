/*
 * Drives the whole program the way a user would and checks that the window's grids agree with the
 * model after each job. Before each test, a Controlador, a Modelo and a Vista are built and joined
 * on the event thread, and the window is shown. Tests find buttons by their text and dispatch a
 * click event to them. The test thread then waits for each dialog that appears, answers it or
 * reads it, and closes it. Expected values come from the model or from a fresh Modelo filled from
 * the texts on screen. Permutar writes two text files into the working directory, which its test
 * deletes.
 */
package si;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test for each job of the window, on the program as Main joins it, driven as a user does:
 * the buttons get a mouse click and every dialog is answered on screen.
 */
public class VistaTest {
	/**
	 * Each test gets a new directory that is removed afterwards, so saved and loaded files never
	 * collide between tests.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private Controlador controlador;
	private Modelo modelo;
	private Vista vista;

	@Before
	public void arrancar() throws Exception {
		// invokeAndWait returns only after the parts are joined and the window is showing, so
		// every test starts with filled grids.
		SwingUtilities.invokeAndWait(() -> {
			controlador = new Controlador();
			modelo = new Modelo();
			vista = new Vista();
			controlador.registrarModelo(modelo);
			controlador.registrarVista(vista);
			vista.registrarControlador(controlador);
			controlador.asociarVistaModelo();
			vista.setVisible(true);
		});
	}

	@After
	public void cerrar() throws Exception {
		// Disposing on the event thread closes the window before the next test opens its own.
		SwingUtilities.invokeAndWait(() -> vista.dispose());
	}

	@Test
	public void alArrancarMuestraLaMatrizYSusOpenings() {
		Double[][] valores = modelo.getModelo();
		for (int i = 0; i < 10; i++) {
			// The diagonal must read exactly "1.0", and each cell must match its mirror text.
			assertEquals("1.0", celda(i, i));
			for (int j = 0; j < 10; j++) {
				assertEquals(Double.toString(valores[i][j]), celda(i, j));
				assertEquals(celda(j, i), celda(i, j));
			}
		}
		comprobarOpenings(modelo, 10);
	}

	@Test
	public void generarMatrizDaOtraReflexivaYSimetrica() throws Exception {
		String[][] antes = textos(10);
		pulsar("Generar Matriz");
		Double[][] valores = modelo.getModelo();
		Double[][][] openings = { modelo.getOpeningM(), modelo.getOpeningP(), modelo.getOpeningW() };
		// The whole 10 x 10 grid of texts is compared in one assertion, through deepToString.
		assertNotEquals(Arrays.deepToString(antes), Arrays.deepToString(textos(10)));
		for (int i = 0; i < 10; i++) {
			assertEquals(1.0, valores[i][i], 0.0);
			for (int j = 0; j < 10; j++) {
				assertEquals(Double.toString(valores[i][j]), celda(i, j));
				assertEquals(valores[j][i], valores[i][j]);
				for (Double[][] opening : openings) {
					// Each opening is checked to be exactly symmetric with a 1.0 diagonal and
					// never above the matching matrix entry.
					assertEquals(i == j ? 1.0 : opening[j][i], opening[i][j], 0.0);
					assertTrue(opening[i][j] <= valores[i][j]);
				}
			}
		}
		comprobarOpenings(modelo, 10);
	}

	@Test
	public void cambiarDimensionMuestraSoloElBloqueYRechazaMasDeDiez() throws Exception {
		pulsar("Cambiar Dimensión", "4");
		comprobarBloque(4);
		comprobarOpenings(modelo, 4);
		String[][] antes = textos(4);

		// 11 is above the limit, so a message appears instead of a resize; esperar lets the click
		// finish before the dimension and texts are checked to be unchanged.
		pulsar("Cambiar Dimensión", "11");
		assertEquals("La máxima dimensión posible es 10", mensaje());
		esperar();
		assertEquals(4, modelo.getDimension());
		assertEquals(Arrays.deepToString(antes), Arrays.deepToString(textos(4)));
		comprobarBloque(4);
	}

	@Test
	public void permutarIntercambiaFilasYColumnasYEscribeLasHomotecias() throws Exception {
		File homoW = new File("Homotecia W.txt");
		File homoP = new File("Homotecia Producto.txt");
		homoW.delete();
		homoP.delete();
		pulsar("Cambiar Dimensión", "4");
		String[][] antes = textos(4);

		pulsar("Permutar", "1", "3");
		// The answers 1 and 3 swap indices 0 and 2, so sitio maps each new index to its old one;
		// for example, cell (0,1) must now show the old (2,1).
		int[] sitio = { 2, 1, 0, 3 };
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				assertEquals(antes[sitio[i]][sitio[j]], celda(i, j));
			}
		}
		comprobarBloque(4);
		// Openings recomputed from the permuted block in a fresh Modelo must be the ones on
		// screen.
		comprobarOpenings(openingsDe(4), 4);
		for (File homotecia : new File[] { homoW, homoP }) {
			List<String> lineas = Files.readAllLines(homotecia.toPath());
			// Each file is deleted before its asserts run, so a failure does not leave it behind.
			homotecia.delete();
			assertEquals(501, lineas.size());
			assertTrue(lineas.get(0).startsWith("0.0   "));
		}
	}

	@Test
	public void salvarMatrizEscribeLaDimensionYLasFilas() throws Exception {
		// Saving to "matriz" produces "matriz.txt": the dimension on the first line, then one
		// comma-joined row per line, taken from the grid texts.
		controlador.guardar(new File(carpeta.getRoot(), "matriz"));
		List<String> lineas = Files.readAllLines(new File(carpeta.getRoot(), "matriz.txt").toPath());
		assertEquals(11, lineas.size());
		assertEquals("10", lineas.get(0));
		for (int i = 0; i < 10; i++) {
			assertEquals(String.join(",", textos(10)[i]), lineas.get(i + 1));
		}

		// invokeLater is used because the failure shows a modal message that would block the call;
		// mensaje then finds that message and closes it.
		SwingUtilities.invokeLater(() -> controlador.guardar(new File(carpeta.getRoot(), "no/existe")));
		assertTrue(mensaje().startsWith("Fallo al guardar la informacion"));
	}

	@Test
	public void cargarMatrizMuestraSoloLaCargadaConSusOpenings() throws Exception {
		File archivo = carpeta.newFile("tres.txt");
		// The same format is used for loading: the dimension first, then the rows.
		Files.write(archivo.toPath(), "3\n1.0,0.5,0.2\n0.5,1.0,0.9\n0.2,0.9,1.0\n".getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> controlador.cargarmatriz(archivo));
		String[][] esperado = { { "1.0", "0.5", "0.2" }, { "0.5", "1.0", "0.9" }, { "0.2", "0.9", "1.0" } };
		assertEquals(Arrays.deepToString(esperado), Arrays.deepToString(textos(3)));
		comprobarBloque(3);
		comprobarOpenings(openingsDe(3), 3);

		// A row with "x" in it makes loading fail with a message; esperar lets the load call
		// return before the test ends.
		Files.write(archivo.toPath(), "3\n1.0,x,0.2\n".getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeLater(() -> controlador.cargarmatriz(archivo));
		assertTrue(mensaje().startsWith("Fallo al cargar la informacion"));
		esperar();
	}

	/** A new Modelo holding the n x n block on screen, with its openings computed from scratch. */
	private Modelo openingsDe(int n) {
		Modelo fresco = new Modelo();
		fresco.setDimension(n);
		fresco.crearMatriz();
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				fresco.setValor(i, j, Double.valueOf(celda(i, j)));
			}
		}
		fresco.calculaOpenings();
		return fresco;
	}

	/** The opening grids show m's openings cut to at most 4 characters. */
	private void comprobarOpenings(Modelo m, int n) {
		Double[][][] openings = { m.getOpeningM(), m.getOpeningP(), m.getOpeningW() };
		JTextField[][][] rejillas = { vista.getOpeningM(), vista.getOpeningP(), vista.getOpeningW() };
		for (int k = 0; k < 3; k++) {
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < n; j++) {
					String texto = Double.toString(openings[k][i][j]);
					// Grid texts are truncated, not rounded, to four characters; for example,
					// 0.729 shows as "0.72", and 1.0 keeps all three of its characters.
					assertEquals(texto.substring(0, Math.min(4, texto.length())), rejillas[k][i][j].getText());
				}
			}
		}
	}

	/** Only the n x n block is visible in the four grids. */
	private void comprobarBloque(int n) {
		JTextField[][][] rejillas = { vista.getMatrizInicial(), vista.getOpeningM(), vista.getOpeningP(), vista.getOpeningW() };
		for (JTextField[][] rejilla : rejillas) {
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 10; j++) {
					assertEquals(i < n && j < n, rejilla[i][j].isVisible());
				}
			}
		}
	}

	private String celda(int i, int j) {
		return vista.getMatrizInicial()[i][j].getText();
	}

	private String[][] textos(int n) {
		String[][] textos = new String[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				textos[i][j] = celda(i, j);
			}
		}
		return textos;
	}

	/** Clicks the button with this text and answers, in order, the input dialogs it shows. */
	private void pulsar(String texto, String... respuestas) throws Exception {
		JButton boton = buscar(vista, JButton.class, texto);
		// The click is posted with invokeLater because its handler may open modal input dialogs,
		// which must be answered from this thread.
		SwingUtilities.invokeLater(() -> boton.dispatchEvent(new MouseEvent(boton, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
		for (String respuesta : respuestas) {
			JDialog dialogo = dialogo();
			SwingUtilities.invokeAndWait(() -> {
				// The first text field and the first button are found depth-first in component
				// order.
				buscar(dialogo, JTextField.class, null).setText(respuesta);
				buscar(dialogo, JButton.class, null).doClick();
			});
		}
		// This returns only after the handler has finished its work following the last answer.
		esperar();
	}

	/** Reads the message of the dialog that shows and closes it with its button. */
	private String mensaje() throws Exception {
		JDialog dialogo = dialogo();
		String[] texto = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			texto[0] = (String) buscar(dialogo, JOptionPane.class, null).getMessage();
			buscar(dialogo, JButton.class, null).doClick();
		});
		return texto[0];
	}

	private JDialog dialogo() throws Exception {
		// The check runs up to 200 times, 50 ms apart, which is about ten seconds, and returns the
		// first JDialog that is showing.
		for (int intento = 0; intento < 200; intento++) {
			for (Window ventana : Window.getWindows()) {
				if (ventana instanceof JDialog && ventana.isShowing()) {
					return (JDialog) ventana;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog showed");
	}

	/** Waits until the event queue has run what was posted before. */
	private void esperar() throws Exception {
		// The empty task returns only after every event posted before it has run.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	private static <T extends Component> T buscar(Container raiz, Class<T> clase, String texto) {
		for (Component hijo : raiz.getComponents()) {
			// The cast to JButton happens only when texto is given, so text lookup works only for
			// buttons; with null, the first component of the class is returned.
			if (clase.isInstance(hijo) && (texto == null || texto.equals(((JButton) hijo).getText()))) {
				return clase.cast(hijo);
			}
			if (hijo instanceof Container) {
				T encontrado = buscar((Container) hijo, clase, texto);
				if (encontrado != null) {
					return encontrado;
				}
			}
		}
		return null;
	}
}
