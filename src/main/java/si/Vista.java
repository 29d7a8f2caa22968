/*
 * Builds the Swing window: a 10x10 grid of text fields for the initial matrix and three more for
 * the opening matrices, plus buttons for generating, resizing and permuting and a file menu for
 * saving, loading and exiting. Every user action goes through the registered Controlador, which
 * changes the Modelo and writes its values back into these same JTextField arrays through the
 * getters. resto then hides every cell outside the model's current dimension, so each grid always
 * holds 100 fields but shows only the top-left block. registrarControlador must be called before
 * any button or menu item is used.
 */
package si;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.MatteBorder;

@SuppressWarnings("serial")
public class Vista extends JFrame {

	/**
	 * Each grid array is 10 rows of 10 JTextFields; entry [i][j] shows row i, column j of the
	 * matching model matrix, and Controlador.asociarVistaModelo writes into these same objects.
	 */
	JTextField[][] matrizInicial;

	// clausuras
	JTextField[][] cierreMin;
	/**
	 * The closure and homogeneous grids are not created by the constructor; they stay null unless
	 * one of the setters below assigns them.
	 */
	JTextField[][] cierreProd;
	JTextField[][] cierreW;

	// homogeneas con la T
	JTextField[][] homoProdMin;
	JTextField[][] matrizp;
	JTextField[][] homoProdEucl;
	JTextField[][] homoLucMin;
	JTextField[][] homoLucEucl;
	/**
	 * openingM, openingP and openingW are shown in PanelOpM, PanelOpP and PanelOpW and are
	 * refreshed from the model's matrices of the same names.
	 */
	JTextField[][] openingM;
	JTextField[][] openingP;
	JTextField[][] openingW;
	/**
	 * Set by registrarControlador; every button and menu handler goes through it, so it must be
	 * set before the window takes input.
	 */
	Controlador controlador;
	/**
	 * Each save or load replaces this with a new chooser, so no directory or selection carries
	 * over between dialogs.
	 */
	private JFileChooser selector;

	public Vista() {
		// initComponents must come first: it creates PanelIni, PanelOpM, PanelOpP and PanelOpW,
		// which the loop below adds fields to.
		initComponents();
		// se crean las matrices de la vista
		matrizInicial = new JTextField[10][];
		matrizp = new JTextField[10][];
		// openings
		openingM = new JTextField[10][];
		openingP = new JTextField[10][];
		openingW = new JTextField[10][];

		// Fields are added row by row, and a GridLayout fills its cells left to right, top to
		// bottom in add order, so field [i][j] lands in row i, column j of its panel.
		for (int i = 0; i < 10; i++) {
			// estas son las matrices sin dimensionar
			matrizInicial[i] = new JTextField[10];
			matrizp[i] = new JTextField[10];
			// openings
			openingM[i] = new JTextField[10];
			openingP[i] = new JTextField[10];
			openingW[i] = new JTextField[10];

			for (int j = 0; j < 10; j++) {
				// Every field starts as "0.00" until the Controlador first copies model values in.
				matrizInicial[i][j] = new JTextField("0.00");
				matrizp[i][j] = new JTextField("0.00");
				// openings
				openingM[i][j] = new JTextField("0.00");
				openingP[i][j] = new JTextField("0.00");
				openingW[i][j] = new JTextField("0.00");

				// Four columns sets each field's preferred width; opening values written later are
				// at most four characters long.
				matrizInicial[i][j].setColumns(4);
				matrizp[i][j].setColumns(4);
				// openings
				openingM[i][j].setColumns(4);
				openingP[i][j].setColumns(4);
				openingW[i][j].setColumns(4);

				matrizInicial[i][j].setFont(new Font("Arial", Font.PLAIN, 9));
				matrizp[i][j].setFont(new Font("Arial", Font.PLAIN, 9));
				// openings
				openingM[i][j].setFont(new Font("Arial", Font.PLAIN, 9));
				openingP[i][j].setFont(new Font("Arial", Font.PLAIN, 9));
				openingW[i][j].setFont(new Font("Arial", Font.PLAIN, 9));

				this.PanelIni.add(matrizInicial[i][j]);
				this.PanelOpM.add(openingM[i][j]);
				this.PanelOpP.add(openingP[i][j]);
				this.PanelOpW.add(openingW[i][j]);

			}
		}

	}

	/**
	 * Creates every widget, connects button and menu listeners to the private handlers below, and
	 * arranges the panels with GroupLayout. The grid panels get their GridLayout(10, 10) here but
	 * receive their fields only afterwards, in the constructor.
	 */
	private void initComponents() {

		jScrollPane1 = new JScrollPane();
		jPanel1 = new JPanel();
		jPanel3 = new JPanel();
		jButton6 = new JButton();
		jButton2 = new JButton();
		jButton1 = new JButton();
		jLabel1 = new JLabel();
		jPanel4 = new JPanel();
		PanelOpM = new JPanel();
		PanelOpP = new JPanel();
		PanelOpW = new JPanel();
		OpW = new JLabel();
		OpP = new JLabel();
		OpM = new JLabel();
		PanelIni = new JPanel();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem2 = new JMenuItem();
		jSeparator2 = new JSeparator();
		jMenuItem13 = new JMenuItem();
		jSeparator1 = new JSeparator();
		jMenuItem14 = new JMenuItem();

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jPanel3
				.setBorder(new MatteBorder(null));

		// The buttons use mouseClicked rather than an ActionListener, so they respond to a mouse
		// click on the button but not to keyboard activation.
		jButton6.setText("Permutar");
		jButton6.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jButton6MouseClicked(evt);
			}
		});

		jButton2.setText("Cambiar Dimensión");
		jButton2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jButton2MouseClicked(evt);
			}
		});

		jButton1.setText("Generar Matriz");
		jButton1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jButton1MouseClicked(evt);
			}
		});

		// jPanel3 stacks the three buttons top to bottom at a shared preferred width of 147 that
		// can grow.
		GroupLayout jPanel3Layout = new GroupLayout(
				jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(
								jPanel3Layout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING)
										.addComponent(jButton1,
												GroupLayout.DEFAULT_SIZE, 147,
												Short.MAX_VALUE)
										.addComponent(jButton2,
												GroupLayout.DEFAULT_SIZE, 147,
												Short.MAX_VALUE)
										.addComponent(jButton6,
												GroupLayout.DEFAULT_SIZE, 147,
												Short.MAX_VALUE))
								.addContainerGap()));
		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel3Layout.createSequentialGroup().addContainerGap().addComponent(
								jButton1).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton2)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
										jButton6).addContainerGap(98, Short.MAX_VALUE)));

		jLabel1.setText("Matriz Inicial:");

		jPanel4
				.setBorder(new MatteBorder(null));

		// Each opening panel is a black-bordered 10 by 10 grid.
		PanelOpM
				.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		PanelOpM.setLayout(new GridLayout(10, 10));

		PanelOpP
				.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		PanelOpP.setLayout(new GridLayout(10, 10));

		PanelOpW
				.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		PanelOpW.setLayout(new GridLayout(10, 10));

		OpW.setText("Opening W-Transitivo");

		OpP.setText("Opening Prod-Transitivo");

		OpM.setHorizontalAlignment(JLabel.LEFT);
		OpM.setText("Opening Min-Transitivo");

		GroupLayout jPanel4Layout = new GroupLayout(
				jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		// Three columns left to right: OpM over PanelOpM, OpP over PanelOpP, OpW over PanelOpW.
		// PanelOpM has its minimum and maximum tied to its preferred width of 257, so it does not
		// stretch.
		jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel4Layout.createSequentialGroup().addGroup(
								jPanel4Layout.createParallelGroup(
										GroupLayout.Alignment.LEADING).addGroup(
												jPanel4Layout.createSequentialGroup().addContainerGap()
														.addComponent(PanelOpM,
																GroupLayout.PREFERRED_SIZE, 257,
																GroupLayout.PREFERRED_SIZE)).addGroup(
																		GroupLayout.Alignment.TRAILING,
																		jPanel4Layout.createSequentialGroup()
																				.addContainerGap().addComponent(OpM,
																						GroupLayout.PREFERRED_SIZE,
																						257,
																						GroupLayout.PREFERRED_SIZE)))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(jPanel4Layout.createParallelGroup(
										GroupLayout.Alignment.LEADING, false).addComponent(OpP,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE).addComponent(PanelOpP,
														GroupLayout.DEFAULT_SIZE, 257,
														Short.MAX_VALUE)).addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(jPanel4Layout.createParallelGroup(
										GroupLayout.Alignment.LEADING, false).addComponent(OpW,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE).addComponent(PanelOpW,
														GroupLayout.DEFAULT_SIZE, 257,
														Short.MAX_VALUE)).addContainerGap(
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)));
		// Vertically the three labels share a baseline row and the three panels sit below them at
		// a height of 170.
		jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel4Layout.createSequentialGroup().addContainerGap().addGroup(
								jPanel4Layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE).addComponent(OpP).addComponent(OpW).addComponent(
												OpM)).addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED).addGroup(
																jPanel4Layout.createParallelGroup(
																		GroupLayout.Alignment.LEADING).addComponent(
																				PanelOpP,
																				GroupLayout.DEFAULT_SIZE, 170,
																				Short.MAX_VALUE).addComponent(PanelOpM,
																						GroupLayout.PREFERRED_SIZE,
																						170,
																						GroupLayout.PREFERRED_SIZE)
																		.addComponent(PanelOpW,
																				GroupLayout.DEFAULT_SIZE, 170,
																				Short.MAX_VALUE)).addContainerGap()));

		// PanelIni holds the initial matrix grid and sits right of the button column, under the
		// "Matriz Inicial:" label, with the opening panels in jPanel4 below both.
		PanelIni.setBorder(BorderFactory
				.createLineBorder(Color.BLACK));
		PanelIni.setLayout(new GridLayout(10, 10));

		GroupLayout jPanel1Layout = new GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(
								jPanel1Layout.createParallelGroup(
										GroupLayout.Alignment.LEADING).addComponent(jPanel4,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addGroup(
														jPanel1Layout.createSequentialGroup().addComponent(jPanel3,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.addGap(28, 28, 28).addGroup(
																		jPanel1Layout.createParallelGroup(
																				GroupLayout.Alignment.LEADING,
																				false).addComponent(jLabel1,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE).addComponent(PanelIni,
																								GroupLayout.DEFAULT_SIZE, 246,
																								Short.MAX_VALUE)))).addContainerGap(265,
																										Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(
								jPanel1Layout.createParallelGroup(
										GroupLayout.Alignment.TRAILING).addGroup(
												jPanel1Layout.createSequentialGroup().addComponent(jLabel1)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED).addComponent(PanelIni,
																		GroupLayout.PREFERRED_SIZE, 161,
																		GroupLayout.PREFERRED_SIZE)).addComponent(
																				jPanel3,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
								.addGap(18, 18, 18).addComponent(jPanel4,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addContainerGap(
												493, Short.MAX_VALUE)));

		// The whole content panel sits in a scroll pane, so parts that do not fit the window can
		// be scrolled to.
		jScrollPane1.setViewportView(jPanel1);

		jMenu1.setText("Archivo");
		jMenu1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jMenu1ActionPerformed(evt);
			}
		});

		// File menu order is save, load and exit, with a separator between each.
		jMenuItem2.setText("Salvar Matriz");
		jMenuItem2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem2);
		jMenu1.add(jSeparator2);

		jMenuItem13.setText("Cargar matriz");
		jMenuItem13.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				jMenuItem13MouseClicked(evt);
			}
		});
		jMenuItem13.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jMenuItem13ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem13);
		jMenu1.add(jSeparator1);

		jMenuItem14.setText("Salir");
		jMenuItem14.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jMenuItem14ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem14);

		jMenuBar1.add(jMenu1);

		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1,
								GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE)
								.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
						GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup().addGap(22, 22, 22).addComponent(jScrollPane1,
								GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)));

		pack();
	}

	/**
	 * Saving happens only when the dialog returns APPROVE_OPTION; cancelling or closing it calls
	 * nothing. FILES_ONLY keeps directories from being chosen.
	 */
	private void jMenuItem2ActionPerformed(ActionEvent evt) {
		selector = new JFileChooser();
		selector.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int opcion = selector.showSaveDialog(null);
		if (opcion == JFileChooser.APPROVE_OPTION) {
			File archivo = selector.getSelectedFile();
			controlador.guardar(archivo);
		}
	}

	private void jMenuItem13MouseClicked(MouseEvent evt) {
	}

	/**
	 * On an approved choice, cargarmatriz loads the model, computes its openings and shows only
	 * the loaded dimension's block.
	 */
	private void jMenuItem13ActionPerformed(ActionEvent evt) {
		selector = new JFileChooser();
		selector.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int opcion = selector.showOpenDialog(null);
		if (opcion == JFileChooser.APPROVE_OPTION) {
			File archivo = selector.getSelectedFile();
			controlador.cargarmatriz(archivo);
		}
	}

	/**
	 * Ends the JVM with status 0, as closing the frame does under EXIT_ON_CLOSE.
	 */
	private void jMenuItem14ActionPerformed(ActionEvent evt) {
		System.exit(0);
	}

	private void jMenu1ActionPerformed(ActionEvent evt) {
	}

	private void jButton6MouseClicked(MouseEvent evt) {

		// The user types 1-based row numbers. A cancelled dialog or non-numeric text makes the
		// Integer constructor throw NumberFormatException, so nothing after it runs and the model
		// is unchanged.
		String permutari = JOptionPane.showInputDialog("Introduce las filas a permutar");
		Integer i = new Integer(permutari);
		String permutarj = JOptionPane.showInputDialog("Introduce con que fila permutar");
		Integer j = new Integer(permutarj);
		// Subtracting one makes the rows zero-based: typing 1 and 3 calls permutar(0, 2). permutar
		// returns the registered model, so registrarModelo keeps the same instance.
		controlador.registrarModelo(controlador.permutar(i - 1, j - 1));
		// permuta has computed the openings of the new ordering. resto itself calls
		// asociarVistaModelo, so after this sequence the fields hold the permuted values and their
		// openings, with only the dimension-by-dimension block visible.
		resto();
		setVisible(true);
		repaint();
		controlador.asociarVistaModelo();
		repaint();
		resto();
	}

	private void jButton2MouseClicked(MouseEvent evt) {

		// Same input rule as permuting: a cancelled dialog or non-numeric text throws
		// NumberFormatException before the dimension is stored. The model keeps only a value from 0
		// to 10, since resto indexes the 10x10 field arrays up to dimension minus one; for any
		// other it shows a dialog and the matrix on screen is kept.
		String dimension = JOptionPane.showInputDialog("Introduce la dimensión de la matriz");
		Integer n = new Integer(dimension);
		controlador.registrarDimension(n);
		// Storing the dimension first means crearRefSim and the visibility pass in resto both run
		// with the new value.
		if (controlador.getModelo().getDimension() == n) {
			jButton1MouseClicked(evt);
		}
	}

	// muestra solo las celdas dentro de la dimension actual
	void resto() {
		// Field texts are refreshed first; the three passes below then split the 10x10 grid by the
		// model's dimension, which is read again on every loop test.
		controlador.asociarVistaModelo();
		// For dimension 3: this pass shows rows 0-2 by columns 0-2 (9 cells), the next hides
		// columns 3-9 of those rows (21 cells), and the last hides rows 3-9 entirely (70 cells),
		// covering all 100. Only the initial and opening grids are touched.
		for (int i = 0; i < controlador.getModelo().getDimension(); i++) {
			for (int j = 0; j < controlador.getModelo().getDimension(); j++) {
				matrizInicial[i][j].setVisible(true);
				// openings
				openingM[i][j].setVisible(true);
				openingP[i][j].setVisible(true);
				openingW[i][j].setVisible(true);
			}
		}
		for (int i = 0; i < controlador.getModelo().getDimension(); i++) {
			for (int j = controlador.getModelo().getDimension(); j < 10; j++) {
				matrizInicial[i][j].setVisible(false);
				// openings
				openingM[i][j].setVisible(false);
				openingP[i][j].setVisible(false);
				openingW[i][j].setVisible(false);
			}
		}
		// Dimension 10 leaves this pass and the previous one empty, so every cell is shown;
		// dimension 0 skips the first two passes and this one hides all 100.
		for (int i = controlador.getModelo().getDimension(); i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				matrizInicial[i][j].setVisible(false);
				// openings
				openingM[i][j].setVisible(false);
				openingP[i][j].setVisible(false);
				openingW[i][j].setVisible(false);
			}
		}
	}

	private void jButton1MouseClicked(MouseEvent evt) {
		// crearRefSim changes and returns the registered model, so registrarModelo keeps the same
		// instance; resto then shows the result at the current dimension.
		controlador.registrarModelo(controlador.crearRefSim());
		resto();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Builds a Vista on the event dispatch thread; unlike Main, it registers no Controlador or
		// Modelo.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				new Vista().setVisible(true);
			}
		});
	}

	// getters
	public JTextField[][] getMatrizInicial() {
		// Returns the live array, not a copy, so the Controlador's setText calls change the fields
		// on screen directly.
		return matrizInicial;
	}

	public JTextField[][] getcierreMin() {
		return cierreMin;
	}

	public JTextField[][] getcierreProd() {
		return cierreProd;
	}

	public JTextField[][] getcierreW() {
		return cierreW;
	}

	public JTextField[][] getHomoProdMin() {
		return homoProdMin;
	}

	public JTextField[][] getHomoProdEucl() {
		return homoProdEucl;
	}

	public JTextField[][] getHomoLucMin() {
		return homoLucMin;
	}

	public JTextField[][] getHomoLucEucl() {
		return homoLucEucl;
	}

	public JTextField[][] getOpeningM() {
		return openingM;
	}

	public JTextField[][] getOpeningP() {
		return openingP;
	}

	public JTextField[][] getOpeningW() {
		return openingW;
	}

	// setters
	public void setMatrizInicial(JTextField[][] matriz) {
		// Replaces only the reference; the panels keep the fields added in the constructor, so a
		// different array passed here would not appear on screen.
		matrizInicial = matriz;
	}

	public void setcierreMin(JTextField[][] matriz) {
		cierreMin = matriz;
	}

	public void setcierreProd(JTextField[][] matriz) {
		cierreProd = matriz;
	}

	public void setcierreW(JTextField[][] matriz) {
		cierreW = matriz;
	}

	public void setHomoLucEucl(JTextField[][] matriz) {
		homoLucEucl = matriz;
	}

	public void setHomoLucMin(JTextField[][] matriz) {
		homoLucMin = matriz;
	}

	public void setHomoProdEucl(JTextField[][] matriz) {
		homoProdEucl = matriz;
	}

	public void setHomoProdMin(JTextField[][] matriz) {
		homoProdMin = matriz;
	}

	public void setOpeningM(JTextField[][] matriz) {
		openingM = matriz;
	}

	public void setOpeningP(JTextField[][] matriz) {
		openingP = matriz;
	}

	public void setOpeningW(JTextField[][] matriz) {
		openingW = matriz;
	}

	public void registrarControlador(Controlador d) {
		// Main calls this after registering the model and view on the Controlador and before the
		// first refresh.
		controlador = d;
	}

	private JLabel OpW;
	private JLabel OpP;
	private JLabel OpM;
	/**
	 * PanelOpM, PanelOpP and PanelOpW hold the openingM, openingP and openingW fields and PanelIni
	 * holds the initial matrix; jPanel4 groups the opening panels with their labels.
	 */
	private JPanel PanelOpW;
	private JPanel PanelOpM;
	private JPanel PanelOpP;
	private JPanel PanelIni;
	/**
	 * jButton1 is "Generar Matriz", jButton2 "Cambiar Dimensión" and jButton6 "Permutar".
	 */
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton6;
	private JLabel jLabel1;
	private JMenu jMenu1;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem13;
	private JMenuItem jMenuItem14;
	private JMenuItem jMenuItem2;
	private JPanel jPanel1;

	private JPanel jPanel3;
	private JPanel jPanel4;

	private JScrollPane jScrollPane1;
	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
}
