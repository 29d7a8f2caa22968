/*
 * Holds a square matrix of values of size up to 10×10 and derives three closures from it, one for
 * each of the operators min, product and max(0,a+b-1), along with reparametrized fits and three
 * openings. Each closure method copies the model into its own matrix and raises cells until a pass
 * changes nothing. It then records distances to the model, and the product and max(0,a+b-1)
 * closures go on to run their homotecia scans. The openings fill cells marked 2.0 block by block,
 * starting from the largest model values. Every loop reads the shared dimension, so it bounds all
 * results.
 */
package si;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

public class Modelo {	
	/**
	 * matrizVal is the model every computation reads. mMinT, mProdT and mWT hold its closures
	 * under min, product and max(0,a+b-1). The homo* matrices keep the best reparametrized closure
	 * found for each distance.
	 */
	private Matriz matrizVal, mMinT, mProdT, mWT, homoD1Prod, homoEuProd, homoD1W, homoEuW;
	/**
	 * Openings use 2.0 to mark a cell not yet computed; calculaOpenings replaces them with fresh
	 * matrices.
	 */
	public Matriz openingM, openingP, openingW;
	/**
	 * dimension bounds every loop and defaults to 10, the size of every matrix; itM, itP and itW
	 * count the passes each closure took.
	 */
	private int dimension=10, itM, itP, itW;
	private double d1M, d1P, d1W, euM, euP, euW, d1HP, d1HW, euHP, euHW, pd1P, pd1W, peuP, peuW;

	public Modelo(){
		refsim();
	}
	/**
	 * Replaces every matrix, including the model, with new 10×10 ones, so earlier values are lost.
	 * setDimension rejects values over 10, so the error branch is reached only when dimension was
	 * set another way, such as by cargar.
	 */
	public void crearMatriz(){
			if(dimension>10){
				JOptionPane.showMessageDialog(null,"La máxima dimensión posible es 10"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);
			}
			else{
			//Matriz Principal
			matrizVal= new Matriz(10);
			// Closure matrices start at 0.0; the calcular methods overwrite their n×n block.
			mMinT= new Matriz(10,0.0);
			mProdT= new Matriz(10,0.0);
			mWT= new Matriz(10,0.0);	
			
			
			// Iniciar Matrices () con 0
			homoD1Prod= new Matriz(10,0.0);
			homoD1W= new Matriz(10,0.0);
			
			homoEuProd= new Matriz(10,0.0);
			homoEuW= new Matriz(10,0.0);
			
			// Openings start with every cell at 2.0, which the opening methods and hayBlancos read
			// as blank.
			openingM= new Matriz(10,2.0);
			openingP= new Matriz(10,2.0);
			openingW= new Matriz(10,2.0);
			
			}
			
		}
		/**
		 * Order matters: the closures read the model that crearMatriz has just built, and the
		 * product and max(0,a+b-1) closures run their homotecia scans on their finished results.
		 */
		public void nuevo(){
		crearMatriz();
		itM=calcularMinT();
		itP=calcularProdT();
		itW=calcularWT();
	}
	public void setd1HP(double a){	d1HP=a;	}
	
	public void setd1HW(double a){ d1HW=a; }
	
	public void seteuHP(double a){ euHP=a; }
	
	public void seteuHW(double a){ euHW=a; }
	
	public Double getd1HP(){ return this.d1HP; }
	
	public Double getd1HW(){ return this.d1HW; }
	
	public Double geteuHP(){ return this.euHP; }
	
	public Double geteuHW(){ return this.euHW; }
	
	public void setpd1P(double a){ pd1P=a; }
	
	public void setpd1W(double a){ pd1W=a; }
	
	public void setpeuP(double a){ peuP=a; }
	
	public void setpeuW(double a){ peuW=a; }
	
	public Double getpd1P(){ return this.pd1P; }
	
	public Double getpd1W(){ return this.pd1W; }
	
	public Double getpeuP(){ return this.peuP; }
	
	public Double getpeuW(){ return this.peuW; }
	
	/**
	 * Writes straight to the model; closures, distances and openings keep their old values until
	 * recomputed.
	 */
	public void cambiaValor(int i,int j, Double valor){
		matrizVal.setElemento(i, j, valor);		
	}
	
	
	public Double[][] getModelo(){
		return matrizVal.getMatriz();
	}
	public Double[][] getMinT(){
		return mMinT.getMatriz();
	}
	public Double[][] getProdT(){
		return mProdT.getMatriz();
	}
	public Double[][] getWT(){
		return mWT.getMatriz();
	}
	
	public Double[][] getHomoEuP(){
		return homoEuProd.getMatriz();
	}
	public Double[][] getHomoEuW(){
		return homoEuW.getMatriz();
	}
	public Double[][] getHomoD1P(){
		return homoD1Prod.getMatriz();
	}
	public Double[][] getHomoD1W(){
		return homoD1W.getMatriz();
	}
	
	public Double[][] getOpeningM(){
		return openingM.getMatriz();
	}
	public Double[][] getOpeningP(){
		return openingP.getMatriz();
	}
	public Double[][] getOpeningW(){
		return openingW.getMatriz();
	}
	
	public void setDimension(int d){
		// Only 0 to 10 fits the 10x10 matrices; any other value shows the dialog and the current
		// dimension is kept.
		if(d>10 || d<0){
			JOptionPane.showMessageDialog(null,"La máxima dimensión posible es 10"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);
		}
		else{
			dimension=d;
		}
	}
	public int getDimension(){
		return dimension;		
	}
	/**
	 * Returns the smaller argument, or a on a tie; it is both the min operator and the final min
	 * inside mink.
	 */
	public Double mintran(Double a, Double b){
		Double aux= a;
		if(b<a){
			aux=b;
		}
		return aux;		
	}
	
	public Double prodtran(Double a, Double b){ return a*b; }
	
	/**
	 * Bounded sum: 0.7 and 0.5 give 0.2, while 0.3 and 0.4 give -0.3, which is clamped to 0.
	 */
	public Double wtran(Double a, Double b){
		Double aux;		
		aux= a+b-1;
		if(aux<0){
			aux=0.0;
		}
		return aux;
	}
	
	/**
	 * Nested comparison; max3(0.2,0.9,0.5) fails a>b, then finds b>c and returns 0.9.
	 */
	public Double max3(Double a, Double b, Double c){
		Double aux= a;
		if(a>b){
			if(a>c){ aux=a; }
			else{ aux=c; }
		}		
		else if(b>c){ aux=b; }
		else{ aux=c; }
		return aux;
	}
	
	/**
	 * The openings use this to cap each cell by its model value, alfa and the mink bound.
	 */
	public Double min3(Double a, Double b, Double c){
		Double aux= a;
		if(a<b){
			if(a<c){ aux=a; }
			else{ aux=c; }
		}		
		else if(b<c){ aux=b; }
		else{ aux=c; }
		return aux;
	}
	
	/**
	 * Supremum over k of min(R(i,k),R(k,j)), read from the closure being built rather than from
	 * the model. It starts at 0.0, so the result is never negative. With R(0,1)=0.8 and
	 * R(1,2)=0.6, k=1 gives 0.6.
	 */
	public Double supMinFila(int i, int j){
		Double resul=0.0;
		Double aux=0.0;
		int tam=getDimension();
		for(int k=0;k<tam; k++){
			aux= mintran(mMinT.getElemento(i, k), mMinT.getElemento(k, j));
			if(resul<aux){
				resul=aux;
			}
		}
		return resul;
	}
	
	/**
	 * Same scan using the product; the example above gives 0.48 at k=1.
	 */
	public Double supProdFila(int i, int j){
		Double resul=0.0;
		Double aux=0.0;
		int tam=getDimension();
		for(int k=0;k<tam; k++){
			aux= prodtran(mProdT.getElemento(i, k), mProdT.getElemento(k, j));
			if(resul<aux){
				resul=aux;
			}
		}
		return resul;
	}
	
	/**
	 * Same scan using max(0,a+b-1); the example above gives 0.4 at k=1.
	 */
	public Double supWFila(int i, int j){
		Double resul=0.0;
		Double aux=0.0;
		int tam=getDimension();
		for(int k=0;k<tam; k++){
			aux= wtran(mWT.getElemento(i, k), mWT.getElemento(k, j));
			if(resul<aux){
				resul=aux;
			}
		}
		return resul;
	}
	/**
	 * Copies the model's n×n block into mMinT, then repeats full passes that raise any cell lying
	 * below its sup-min composition. Updates happen in place, so a cell raised early in a pass
	 * already feeds later cells of that pass. The final pass, which changes nothing, is counted
	 * too, so an already transitive model returns 1. In the example above, R(0,2)=0.2 rises to 0.6
	 * on the first pass.
	 */
	public int calcularMinT(){
		int n=getDimension();
		int iter=0;
		boolean cambio=true;
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){ mMinT.setElemento(i, j, matrizVal.getElemento(i, j)); }
		}
		while(cambio){			
			cambio=false;
			iter++;
			for(int i=0; i<n; i++){
				for(int j=0; j<n; j++){
					Double aux= mMinT.getElemento(i, j);					
					// When the test holds, supMinFila is evaluated again on the next line against
					// the same matrix, so both calls agree.
					if(supMinFila(i,j)>aux){
						aux=supMinFila(i,j);
						cambio=true;
					}
					mMinT.setElemento(i, j, aux);
				}
			}
		}
		// Distances are taken after the loop, between the unchanged model and the final closure.
		d1M=calcularDist1(matrizVal.getMatriz(),mMinT.getMatriz());
		euM=calcularEucl(matrizVal.getMatriz(),mMinT.getMatriz());
		return iter;
	}
	/**
	 * Same fixed-point loop as calcularMinT but with the product; homoteciaP runs last because it
	 * reads the finished mProdT.
	 */
	public int calcularProdT(){
		int n=getDimension();
		int iter=0;
		boolean cambio=true;
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){ mProdT.setElemento(i, j, matrizVal.getElemento(i, j)); }
		}
		while(cambio ){			
			iter++;
			cambio=false;
			for(int i=0; i<n; i++){
				for(int j=0; j<n; j++){
					Double aux= mProdT.getElemento(i, j);
					if(supProdFila(i,j)>aux){
						aux=supProdFila(i,j);
						cambio=true;
					}
					mProdT.setElemento(i, j, aux);
				}
			}
		}
		d1P=calcularDist1(matrizVal.getMatriz(),mProdT.getMatriz());
		euP=calcularEucl(matrizVal.getMatriz(),mProdT.getMatriz());
		homoteciaP();
		return iter;
	}
	/**
	 * Same fixed-point loop with max(0,a+b-1); homoteciaW runs last because it reads the finished
	 * mWT.
	 */
	public int calcularWT(){
		int n=getDimension();
		int iter=0;
		boolean cambio=true;
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){ mWT.setElemento(i, j, matrizVal.getElemento(i, j)); }
		}
		while(cambio ){						
			iter++;
			cambio=false;
			for(int i=0; i<n; i++){
				for(int j=0; j<n; j++){
					Double aux= mWT.getElemento(i, j);					
					if(supWFila(i,j)>aux){
						aux=supWFila(i,j);
						cambio=true;
					}
					mWT.setElemento(i, j, aux);
				}
			}
		}
		d1W=calcularDist1(matrizVal.getMatriz(),mWT.getMatriz());
		euW=calcularEucl(matrizVal.getMatriz(),mWT.getMatriz());
		homoteciaW();
		return iter;
	}

	/**
	 * Absolute difference: 0.3 and 0.8 give 0.5.
	 */
	public double valorAb(Double a, Double b){
		double resul=0.0;
		if(a>b){ resul=a-b; }
		else{ resul=b-a; }
		return resul;
	}
	/**
	 * Mean absolute difference over the n×n block, the summed |a-b| divided by n*n. With n=0 this
	 * divides 0.0 by 0 and yields NaN.
	 */
	public double calcularDist1(Double[][] a, Double[][] b){
		double resul=0.0;		
		int n=getDimension();
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){ resul+=valorAb(a[i][j],b[i][j]); }
		}
		resul=resul/(n*n);
		return resul;
	}
	/**
	 * Sums the squared differences over n×n cells, divides by n and takes the square root. For n=2
	 * with every cell off by 0.1: 4·0.01=0.04, then 0.02 after the division, giving about 0.141.
	 */
	public double calcularEucl(Double[][] a, Double[][] b){
		double resul=0.0;		
		double aux=0.0;
		int n=getDimension();
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){ 
				aux=valorAb(a[i][j], b[i][j]);
				resul+=aux*aux; 
			}
		}
		resul=resul/n;
		resul=Math.sqrt(resul);
		return resul;
	}
	
	//Copia simétrica
	public void simetrica(){
		// crearMatriz replaces the model first, so the mirroring works on the fresh matrix and not
		// on earlier values. The full i,j sweep copies the lower triangle onto the upper: at i<j
		// the cell takes (j,i), and when the sweep later reaches (j,i) it reads back that same
		// value. So (0,1)=0.3 with (1,0)=0.7 leaves both at 0.7.
		int n=getDimension();
		crearMatriz();
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){
				setValor(i, j, getValor(j, i));
			}
		}
		itM=calcularMinT();
		itP=calcularProdT();
		itW=calcularWT();
	}
	
	//Copia reflexiva
	public void reflexiva(){
		int n=getDimension();
		// crearMatriz discards the previous model, so the only change from a fresh matrix is the
		// diagonal of 1.0 set here.
		crearMatriz();
		for(int i=0; i<n; i++){
			setValor(i, i, 1.0);			
			}
		itM=calcularMinT();
		itP=calcularProdT();
		itW=calcularWT();
	}
	
	//Copia reflexiva y simétrica
	public void refsim(){
		// Run by the constructor. It sets the diagonal to 1 and mirrors the lower triangle as
		// simetrica does, then computes only the openings. The closure matrices, distances and
		// pass counts keep what crearMatriz and field defaults gave them until nuevo or permuta
		// runs.
		int n=getDimension();
		crearMatriz();
		for(int i=0; i<n; i++){
			setValor(i, i, 1.0);			
			}	
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){
				setValor(i, j, getValor(j, i));
			}
		}
		calculaOpenings();
	}
	
	void calculaOpenings(){
		// The openings fill only cells still equal to 2.0, so they are filled with 2.0 first and
		// always computed for the current matrix.
		openingM= new Matriz(10,2.0);
		openingP= new Matriz(10,2.0);
		openingW= new Matriz(10,2.0);
		openingM();
		openingP();
		openingW();
	}
	
	/**
	 * Swaps rows i and j, then columns i and j, which relabels two elements while keeping every
	 * value. For permuta(0,2) with n=3, old (0,1) ends at (2,1) and old (2,2) ends at (0,0).
	 * Closures and openings are then rebuilt from the permuted model.
	 */
	public void permuta(int i, int j){
		int n=getDimension();
		for(int k=0;k<n; k++){
			Double aux= getValor(i, k);
			setValor(i, k, getValor(j, k));
			setValor(j, k, aux);
		}
		
		for(int k=0;k<n; k++){
			Double aux= getValor(k, i);
			setValor(k, i, getValor(k, j));
			setValor(k, j, aux);
		}
		itM=calcularMinT();
		itP=calcularProdT();
		itW=calcularWT();
		
		calculaOpenings();
	}
	
	public void homoteciaW(){

		/*************************************************************
	     * Recorre el parámetro de 0 a 5 (paso 0.01), calcula las distancias euclídea y d1
	     * entre el modelo y la matriz reparametrizada max(0, 1-p+p*x) y guarda la menor
	     * de cada una en el modelo
	    **/
		
		double	p1=0.0, p2=0.0, d1= 1E15, eucl=1E15, aux=0.0, aux2=0.0;		
		int n=getDimension();
		// Only the n×n block is rewritten on each step; the rest stays 0.0 and the distances never
		// read it.
		Double[][] matrizAux=new Double[10][10];		
		for(int i=0;i<10; i++){
			for(int j=0;j<10; j++){
				matrizAux[i][j]=0.0;
			}
		}		

		// Clears the previous best matrices before the scan; cells outside n×n are left unchanged.
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){
				homoEuW.setElemento(i, j, 0.0);
				homoD1W.setElemento(i, j, 0.0);
			}
		}

		try{
			// Each step writes one line of parameter, Euclidean distance and d1 to a file in the
			// working directory, replacing any earlier file.
			BufferedWriter writer= new BufferedWriter(new FileWriter("Homotecia W.txt"));
			
				
		// The parameter grows by repeated addition of 0.01, so it carries rounding error and the
		// last step may land just below or above 5.0. At parameter 0 every cell is 1. With x=0.6
		// and parameter 2, 1-2+1.2 gives 0.2.
		while(aux2<=5.0){
			for(int i=0; i<n; i++){
				for(int j=0; j<n; j++){
					matrizAux[i][j]=max(0.0, 1-aux2+aux2*mWT.getElemento(i, j));				
				}
			}	
			writer.write(String.valueOf(aux2)); writer.write("   ");
			aux=calcularEucl(matrizVal.getMatriz(),matrizAux);
			writer.write(String.valueOf(aux));
			writer.write("   ");
			// Strict < keeps the earliest parameter on a tie, and the matrix is copied only when a
			// new best is found.
			if(aux<eucl){
				eucl=aux;
				p2=aux2;
				for(int i=0; i<n; i++){
					for(int j=0; j<n; j++){
						homoEuW.setElemento(i, j, matrizAux[i][j]);						
					}
				}
			}
			aux=calcularDist1(matrizVal.getMatriz(),matrizAux);
			writer.write(String.valueOf(aux));
			writer.newLine();
			if(aux<d1){
				d1=aux;
				p1=aux2;
				for(int i=0; i<n; i++){
					for(int j=0; j<n; j++){
						homoD1W.setElemento(i, j, matrizAux[i][j]);						
					}
				}
			}
			
			aux2 += 0.01; // cambio de parámetro
		}
		
		writer.close();
		} catch(Exception e){
			// The scan stops at the failure, but the statement below still stores the best found
			// so far, or the 1E15 start values and parameter 0 if no step ran.
			JOptionPane.showMessageDialog(null,"Fallo al cargar la informacion.Por favor, revisa el fichero"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);
		}
		//guardamos resultados en el modelo
			seteuHW(eucl); setpeuW(p2); setd1HW(d1); setpd1W(p1);		
	}

	public void homoteciaP(){
		
		/*************************************************************
	     * Mismo concepto que homoteciaW
	    **/
		
		double	p1=0.0, p2=0.0, d1= 1E15, eucl=1E15, aux=0.0, aux2=0.0;		
		int n=getDimension();
		Double[][] matrizAux=new Double[10][10];		
		for(int i=0;i<10; i++){
			for(int j=0;j<10; j++){
				matrizAux[i][j]=0.0;
			}
		}
		
		for(int i=0; i<n; i++){
			for(int j=0; j<n; j++){
				homoEuProd.setElemento(i, j, 0.0);
				homoD1Prod.setElemento(i, j, 0.0);
			}
		}

		try{
			// Same three-column log as homoteciaW, written to its own file.
			BufferedWriter writer= new BufferedWriter(new FileWriter("Homotecia Producto.txt"));
		
		while(aux2<=5.0){
			for(int i=0; i<n; i++){
				for(int j=0; j<n; j++){
					// Here the reparametrization raises x to the parameter. Parameter 0 gives 1 in
					// every cell, since Math.pow returns 1 for an exponent of 0, and x=0.5 with
					// parameter 2 gives 0.25.
					matrizAux[i][j]=Math.pow(mProdT.getElemento(i, j), aux2);
				}
			}			
			writer.write(String.valueOf(aux2));
			writer.write("   ");
			aux=calcularEucl(matrizVal.getMatriz(),matrizAux);
			writer.write(String.valueOf(aux));
			writer.write("   ");
			if(aux<eucl){
				eucl=aux;
				p2=aux2;
				for(int i=0; i<n; i++){
					for(int j=0; j<n; j++){
						homoEuProd.setElemento(i, j, matrizAux[i][j]);						
					}
				}
			}
			aux=calcularDist1(matrizVal.getMatriz(),matrizAux);
			writer.write(String.valueOf(aux));
			writer.newLine();
			if(aux<d1){
				d1=aux;
				p1=aux2;
				for(int i=0; i<n; i++){
					for(int j=0; j<n; j++){
						homoD1Prod.setElemento(i, j, matrizAux[i][j]);						
					}
				}
			}
			aux2 += 0.01;
		}
		writer.close();
		} catch(Exception e){
			JOptionPane.showMessageDialog(null,"Fallo al cargar la informacion.Por favor, revisa el fichero"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);
		}
		//guardamos resultados en el modelo
			seteuHP(eucl); setpeuP(p2); setd1HP(d1); setpd1P(p1);		
	}
	
	/**
	 * Residuum of min: 1 when x ≤ y, otherwise y; jMin(0.8,0.5) is 0.5.
	 */
	public Double jMin(Double x,Double y){
		if(x>y){ return y; }
			else{ return 1.0; }
	}
	
	/**
	 * Residuum of the product: y/x only when x > y, so x is never 0 in the division;
	 * jProd(0.8,0.4) is 0.5.
	 */
	public Double jProd(Double x,Double y){
		if(x>y){ return y/x; }
		else{ return 1.0; }
	}
	
	/**
	 * jW(0.8,0.5) gives 0.7, and any x ≤ y gives 1.
	 */
	public Double jW(Double x,Double y){//min(1-x+y, 1)
		return mintran(1-x+y, 1.0);		
	}
	
	/**
	 * Pairs above the diagonal are sorted by model value, largest first. Each pair that is still
	 * blank starts a block, whose cells are set to the smallest of their model value, the current
	 * alfa and the mink bound, and then mirrored. alfa then becomes the smallest value in the
	 * block and caps the next block. The loop ends once hayBlancos finds no 2.0; for n=1 only the
	 * diagonal exists, so it never runs.
	 */
	public void openingM(){
		/*OPENING T-SIMILARITY
			 * se rellena por bloques empezando por el mayor valor del modelo
			 * */
			int n=getDimension();
			// Number of cells above the diagonal: n=10 gives 45.
			int p = (n*n-n)/2;//vamos a usar la mitad de los valores de la matriz
			Double alfa=1.0;
			Double[] lista1, lista2;//guardar las normas
			int[] f1, c1, f2, c2;//guardar posición de las normas
			int[] i1, i2;//indicar si hay valor en la fila j (ó columna)
			lista1= new Double[p];//emplearemos lista1 en ordenar el modelo
			lista2= new Double[p];//en cada operación ordenamos el modelo (valor máximo)
			f1= new int[p];//guardamos filas y columnas de los valores en pares
			c1= new int[p];// 1 cabeza 2 cola
			f2= new int[p];
			c2= new int[p];	
			
			//resetamos vector indicador
			i1= new int[n];
			i2= new int[n];
			for(int i=0; i<n; i++){
				i1[i]=0;
				i2[i]=0;
			}		
			int cont=0;			
			int k=0;
			for(int i=0; i<n-1; i++){//Guardamos en la lista
				for(int j=i+1; j<n; j++){
					lista1[k]= matrizVal.getElemento(i, j);
					f1[k]=i;
					c1[k]=j;
					k++;
				}
			}
			Double aux1;//ordenar modelo
			int aux2;
			// Bubble sort by descending value that moves the row and column arrays along with each
			// value; strict < keeps equal values in row-major order. The values 0.3, 0.9, 0.5 end
			// as 0.9, 0.5, 0.3.
			for(int i=0; i<p;i++){
				for(int j=0; j<p-1;j++){
					if(lista1[j]<lista1[j+1]){ 
						aux1=lista1[j];
						lista1[j]=lista1[j+1];
						lista1[j+1]=aux1;
						aux2=f1[j];
						f1[j]=f1[j+1];
						f1[j+1]=aux2;
						aux2=c1[j];
						c1[j]=c1[j+1];
						c1[j+1]=aux2;
					}
				}
			}  //Fin ordenar
			// While the diagonal holds no 2.0, the chosen row's own column is flagged in i1 and
			// the chosen column's own row in i2, so the chosen pair always falls inside its own
			// block.
			for(int i=0; i<n; i++){	openingM.setElemento(i, i, 1.0);	 }
			
			// cont walks the sorted pairs, and pairs already filled by an earlier block are
			// skipped.
			while(hayBlancos(openingM.getMatriz())){
				//block comenzando por el valor máximo de la lista
				if(openingM.getElemento(f1[cont], c1[cont])==2.0){
					for(int i=0; i<n; i++){//reseteamos indicador
						i1[i]=0;
						i2[i]=0;
					}
					// i1 flags the columns already filled in the chosen row, and i2 flags the rows
					// already filled in the chosen column.
					for(int i=0; i<n; i++){//indicamos valores diferentes de 2
						if(openingM.getElemento(f1[cont], i)!=2.0){ i1[i]=1; }
					}					
					for(int i=0; i<n; i++){
						if(openingM.getElemento(i, c1[cont])!=2.0){ i2[i]=1; }
					}
					//Ordenamos originales
					int cont2=0;
					// Collects pairs (i,j) with j ≥ i where one index is flagged in i1 and the
					// other in i2; a row flagged only in i2 is paired with columns flagged in i1.
					// Cells filled earlier can fall inside the block and are then computed again.
					for(int i=0; i<n; i++){
						//FILAS
						if(i1[i]==1){
							for(int j=i; j<n; j++){
								if(i2[j]==1){
									lista2[cont2]=matrizVal.getElemento(i, j);
									f2[cont2]=i;
									c2[cont2]=j;
									cont2++;				
								}
							}
						} 				
						//COLUMNAS
						else{
							if(i2[i]==1){
								for(int j=i; j<n; j++){
									if(i1[j]==1){
										lista2[cont2]=matrizVal.getElemento(i, j);
										f2[cont2]=i;
										c2[cont2]=j;
										cont2++;	
									}
								}
							}
						}
					}
					//GUARDAMOS LOS ORIGINALES ORDENADOS
						for(int i=0; i<cont2;i++){
							// Same descending bubble sort, limited to the cont2 collected cells.
							for(int j=0; j<cont2-1;j++){
								if(lista2[j]<lista2[j+1]){ 
									aux1=lista2[j];
									lista2[j]=lista2[j+1];
									lista2[j+1]=aux1;
									aux2=f2[j];
									f2[j]=f2[j+1];
									f2[j+1]=aux2;
									aux2=c2[j];
									c2[j]=c2[j+1];
									c2[j+1]=aux2;
								}
							}
						}  
						//VALOR OBTENIDO ORDENADO
						//Calculamos
						//en orden inverso
					while(cont2!=0){//calculo del min de opening(valor orig, alfa, min(J(u,w)Jt(v,w)))     para cada w tq J(u,w)Jt(w,v)>0
						// Indexing from cont2-1 downwards sets the smallest model values first, so
						// mink sees only the cells filled before each one; the next statement
						// mirrors the cell to keep the opening symmetric.
						openingM.setElemento(f2[cont2-1], c2[cont2-1], min3(matrizVal.getElemento(f2[cont2-1], c2[cont2-1]), alfa, mink(f2[cont2-1], c2[cont2-1], i1, i2,1)));
						openingM.setElemento(c2[cont2-1], f2[cont2-1], openingM.getElemento(f2[cont2-1], c2[cont2-1]));
						cont2--;
					}
					//Fin bloque
					alfa=actualizarAlfa(i1, i2, openingM.getMatriz());
				}
				// cont advances whether or not the pair started a block.
				cont++;				
			}

		}
	
	/**
	 * Same block procedure as openingM, filling openingP and passing 2 to mink so its bound uses
	 * jProd.
	 */
	public void openingP(){
		
		int n=getDimension();
		int p = (n*n-n)/2;//vamos a usar la mitad de los valores de la matriz
		Double alfa=1.0;
		Double[] lista1, lista2;//guardar las normas
		int[] f1, c1, f2, c2;//guardar posición de las normas
		int[] i1, i2;//indicar si hay valor en la fila j (ó columna)
		lista1= new Double[p];//emplearemos lista1 en ordenar el modelo
		lista2= new Double[p];//en cada operación ordenamos el modelo (valor máximo)
		f1= new int[p];//guardamos filas y columnas de los valores en pares
		c1= new int[p];// 1 cabeza 2 cola
		f2= new int[p];
		c2= new int[p];	
		
		//resetamos vector indicador
		i1= new int[n];
		i2= new int[n];
		for(int i=0; i<n; i++){
			i1[i]=0;
			i2[i]=0;
		}		
		int cont=0;			
		
		int k=0;
		for(int i=0; i<n-1; i++){//Guardamos en la lista
			for(int j=i+1; j<n; j++){
				lista1[k]= matrizVal.getElemento(i, j);
				f1[k]=i;
				c1[k]=j;
				k++;
			}
		}
		Double aux1;//ordenar modelo
		int aux2;
		for(int i=0; i<p;i++){
			for(int j=0; j<p-1;j++){
				if(lista1[j]<lista1[j+1]){ 
					aux1=lista1[j];
					lista1[j]=lista1[j+1];
					lista1[j+1]=aux1;
					aux2=f1[j];
					f1[j]=f1[j+1];
					f1[j+1]=aux2;
					aux2=c1[j];
					c1[j]=c1[j+1];
					c1[j+1]=aux2;
				}
			}
		}  //Fin ordenar
		for(int i=0; i<n; i++){	openingP.setElemento(i, i, 1.0);	 }

		while(hayBlancos(openingP.getMatriz())){
			//block comenzando por el valor máximo de la lista
			if(openingP.getElemento(f1[cont], c1[cont])==2.0){
				for(int i=0; i<n; i++){//reseteamos indicador
					i1[i]=0;
					i2[i]=0;
				}
				for(int i=0; i<n; i++){//indicamos valores diferentes de 2
					if(openingP.getElemento(f1[cont], i)!=2.0){ i1[i]=1; }
				}					
				for(int i=0; i<n; i++){
					if(openingP.getElemento(i, c1[cont])!=2.0){ i2[i]=1; }
				}
				//Ordenamos originales
				int cont2=0;
				for(int i=0; i<n; i++){
					//FILAS
					if(i1[i]==1){
						for(int j=i; j<n; j++){
							if(i2[j]==1){
								lista2[cont2]=matrizVal.getElemento(i, j);
								f2[cont2]=i;
								c2[cont2]=j;
								cont2++;				
							}
						}
					} 				
					//COLUMNAS
					else{
						if(i2[i]==1){
							for(int j=i; j<n; j++){
								if(i1[j]==1){
									lista2[cont2]=matrizVal.getElemento(i, j);
									f2[cont2]=i;
									c2[cont2]=j;
									cont2++;	
								}
							}
						}
					}
				}
				//GUARDAMOS LOS ORIGINALES ORDENADOS
					for(int i=0; i<cont2;i++){
						for(int j=0; j<cont2-1;j++){
							if(lista2[j]<lista2[j+1]){ 
								aux1=lista2[j];
								lista2[j]=lista2[j+1];
								lista2[j+1]=aux1;
								aux2=f2[j];
								f2[j]=f2[j+1];
								f2[j+1]=aux2;
								aux2=c2[j];
								c2[j]=c2[j+1];
								c2[j+1]=aux2;
							}
						}
					}  
					//VALOR OBTENIDO ORDENADO
					//Calculamos
					//en orden inverso
				while(cont2!=0){//calculo del min de opening(valor orig, alfa, min(J(u,w)Jt(v,w)))     para cada w tq J(u,w)Jt(w,v)>0
					openingP.setElemento(f2[cont2-1], c2[cont2-1], min3(matrizVal.getElemento(f2[cont2-1], c2[cont2-1]), alfa, mink(f2[cont2-1], c2[cont2-1], i1, i2,2)));
					openingP.setElemento(c2[cont2-1], f2[cont2-1], openingP.getElemento(f2[cont2-1], c2[cont2-1]));
					cont2--;
				}
				//Fin bloque
				alfa=actualizarAlfa(i1, i2, openingP.getMatriz());
			}
			cont++;				
		}
	}
	/**
	 * Same block procedure, filling openingW and passing 3 to mink so its bound uses jW.
	 */
	public void openingW(){
		int n=getDimension();
		int p = (n*n-n)/2;//vamos a usar la mitad de los valores de la matriz
		Double alfa=1.0;
		Double[] lista1, lista2;//guardar las normas
		int[] f1, c1, f2, c2;//guardar posición de las normas
		int[] i1, i2;//indicar si hay valor en la fila j (ó columna)
		lista1= new Double[p];//emplearemos lista1 en ordenar el modelo
		lista2= new Double[p];//en cada operación ordenamos el modelo (valor máximo)
		f1= new int[p];//guardamos filas y columnas de los valores en pares
		c1= new int[p];// 1 cabeza 2 cola
		f2= new int[p];
		c2= new int[p];	
		
		//resetamos vector indicador
		i1= new int[n];
		i2= new int[n];
		for(int i=0; i<n; i++){
			i1[i]=0;
			i2[i]=0;
		}		
		int cont=0;			
		int k=0;
		for(int i=0; i<n-1; i++){//Guardamos en la lista
			for(int j=i+1; j<n; j++){
				lista1[k]= matrizVal.getElemento(i, j);
				f1[k]=i;
				c1[k]=j;
				k++;
			}
		}
		Double aux1;//ordenar modelo
		int aux2;
		for(int i=0; i<p;i++){
			for(int j=0; j<p-1;j++){
				if(lista1[j]<lista1[j+1]){ 
					aux1=lista1[j];
					lista1[j]=lista1[j+1];
					lista1[j+1]=aux1;
					aux2=f1[j];
					f1[j]=f1[j+1];
					f1[j+1]=aux2;
					aux2=c1[j];
					c1[j]=c1[j+1];
					c1[j+1]=aux2;
				}
			}
		}  //Fin ordenar
		for(int i=0; i<n; i++){	openingW.setElemento(i, i, 1.0);	 }
		
		while(hayBlancos(openingW.getMatriz())){
			//block comenzando por el valor máximo de la lista
			if(openingW.getElemento(f1[cont], c1[cont])==2.0){
				for(int i=0; i<n; i++){//reseteamos indicador
					i1[i]=0;
					i2[i]=0;
				}
				for(int i=0; i<n; i++){//indicamos valores diferentes de 2
					if(openingW.getElemento(f1[cont], i)!=2.0){ i1[i]=1; }
				}					
				for(int i=0; i<n; i++){
					if(openingW.getElemento(i, c1[cont])!=2.0){ i2[i]=1; }
				}
				
				//Ordenamos originales
				int cont2=0;				
				for(int i=0; i<n; i++){
					//FILAS
					if(i1[i]==1){//ordenar fila
						for(int j=i; j<n; j++){
							if(i2[j]==1){//ordenar columna
								lista2[cont2]=matrizVal.getElemento(i, j);
								f2[cont2]=i;
								c2[cont2]=j;
								cont2++;				
							}
						}
					} 				
					//COLUMNAS
					else{
						if(i2[i]==1){//ordenar columna
							for(int j=i; j<n; j++){
								if(i1[j]==1){//ordenar fila
									lista2[cont2]=matrizVal.getElemento(i, j);
									f2[cont2]=i;
									c2[cont2]=j;
									cont2++;	
								}
							}
						}
					}
				}
				//GUARDAMOS LOS ORIGINALES ORDENADOS
					for(int i=0; i<cont2;i++){
						for(int j=0; j<cont2-1;j++){
							if(lista2[j]<lista2[j+1]){ 
								aux1=lista2[j];
								lista2[j]=lista2[j+1];
								lista2[j+1]=aux1;
								aux2=f2[j];
								f2[j]=f2[j+1];
								f2[j+1]=aux2;
								aux2=c2[j];
								c2[j]=c2[j+1];
								c2[j+1]=aux2;
							}
						}
					}  //VALOR OBTENIDO ORDENADO
					//Calculamos
					//en orden inverso
				while(cont2!=0){//calculo del min de opening(valor orig, alfa, min(J(u,w)Jt(v,w)))     para cada w tq J(u,w)Jt(w,v)>0
					openingW.setElemento(f2[cont2-1], c2[cont2-1], min3(matrizVal.getElemento(f2[cont2-1], c2[cont2-1]), alfa, mink(f2[cont2-1], c2[cont2-1], i1, i2,3)));
					openingW.setElemento(c2[cont2-1], f2[cont2-1], openingW.getElemento(f2[cont2-1], c2[cont2-1]));
					cont2--;
				}
				alfa=actualizarAlfa(i1, i2, openingW.getMatriz());
			}
			cont++;				
		} 
	}
	
	/**
	 * Bound for cell (i,j). It checks each k flagged in i1 or i2 that differs from i and j and has
	 * opening(i,k) and opening(k,j) filled, and takes the min of J(o(i,k),o(k,j)) and
	 * J(o(j,k),o(k,i)), keeping the smallest. It starts at 1.0, so with no such k, or any tipo
	 * other than 1 to 3, the result is 1.0. Example with jMin: 0.8 and 0.5 give 0.5, 0.5 and 0.8
	 * give 1, so the bound is 0.5.
	 */
	public Double mink(int i, int j, int i1[], int i2[],int tipo){
		Double resul=1.0;
		int n=getDimension();
		for(int k=0; k<n;k++){
			if(i1[k]==1||i2[k]==1){
				switch(tipo){
					case 1: if(k!=i && k!=j && openingM.getElemento(i, k)!=2.0 && openingM.getElemento(k, j)!=2.0){
								if(mintran(jMin(openingM.getElemento(i, k), openingM.getElemento(k, j)), jMin(openingM.getElemento(j, k), openingM.getElemento(k, i)))<resul){ 
														resul=mintran(jMin(openingM.getElemento(i, k), openingM.getElemento(k, j)), jMin(openingM.getElemento(j, k), openingM.getElemento(k, i)));
								}
							}
					break;
					case 2: if(k!=i && k!=j && openingP.getElemento(i, k)!=2.0 && openingP.getElemento(k, j)!=2.0){
								if(mintran(jProd(openingP.getElemento(i, k), openingP.getElemento(k, j)), jProd(openingP.getElemento(j, k), openingP.getElemento(k, i)))<resul){ 
														resul=mintran(jProd(openingP.getElemento(i, k), openingP.getElemento(k, j)), jProd(openingP.getElemento(j, k), openingP.getElemento(k, i)));
								}
							}
					break;
					case 3: if(k!=i && k!=j && openingW.getElemento(i, k)!=2.0 && openingW.getElemento(k, j)!=2.0){
								if(mintran(jW(openingW.getElemento(i, k), openingW.getElemento(k, j)), jW(openingW.getElemento(j, k), openingW.getElemento(k, i)))<resul){ 
														resul=mintran(jW(openingW.getElemento(i, k), openingW.getElemento(k, j)), jW(openingW.getElemento(j, k), openingW.getElemento(k, i)));
								}
							}
					break;
				}
			}
		}
		return resul;
	}	
		 	
	/**
	 * Only the n×n block is checked; cells beyond the dimension stay 2.0 but are ignored.
	 */
	public boolean hayBlancos(Double[][] a){
		int n=getDimension();
		boolean encontrado=false;
		for(int i=0; i<n;i++){
			for(int j=0; j<n;j++){
				 if(a[i][j]==2.0){ encontrado=true; }	
			}
		}
		return encontrado;
	}
	/**
	 * Smallest value of c over the rows flagged in a and the columns flagged in b, starting from
	 * 1.0; blank cells hold 2.0, above that start, so they never lower it.
	 */
	public Double actualizarAlfa(int[] a, int[] b, Double[][]c){//actualizar en cada iteración para cada bloque		
		int n=getDimension();
		Double resul=1.0;
		for(int i=0; i<n; i++){
			if(a[i]==1){
				for(int j=0; j<n; j++){
					if((b[j]==1)&&(c[i][j]<resul)){ resul=c[i][j]; }
				}
			}
		}		
		return resul;
	}	
	/**
	 * Used by homoteciaW to clamp reparametrized values at 0.
	 */
	public double max(double a, double b){
		double aux=a;
		if(b>a){
			aux=b;
		}
		return aux;
	}

	/**
	 * Writes the dimension on the first line, then one line per row with values separated by
	 * commas, the layout cargar reads. The file name is the path of archivo with .txt appended.
	 */
	public void guardar(File archivo){
		try{
			BufferedWriter writer= new BufferedWriter(new FileWriter(archivo+".txt"));		
			writer.write(String.valueOf(dimension));
			for(int i=0; i<dimension;i++){
				writer.newLine();
				for(int j=0; j<dimension; j++){
					if(j!=(dimension-1)){
						writer.write(String.valueOf(matrizVal.getElemento(i, j))+',');
					}
					else{writer.write(String.valueOf(matrizVal.getElemento(i, j)));}
				}
			}			
			writer.close();
		}catch(IOException ex )
			{JOptionPane.showMessageDialog(null,"Fallo al guardar la informacion.Por favor, revisa el fichero"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);}
	}
	
	/**
	 * Opens archivo as given, without adding .txt. dimension is taken from the file without the
	 * 0–10 check of setDimension, and the whole 10×10 model is zeroed before the rows are read.
	 * Closures and openings are not recomputed here. If parsing fails partway, dimension and the
	 * rows read so far have already been replaced.
	 */
	public void cargar(File archivo){		
		try(BufferedReader reader= new BufferedReader(new FileReader(archivo))){
			dimension=Integer.parseInt(reader.readLine());
			for(int i=0; i<10; i++){
				for(int j=0; j<10; j++){
					matrizVal.setElemento(i, j, 0.0);
				}
			}		
			for(int j=0; j<dimension;j++){				
				String linea= reader.readLine();
				String num; 
				double c;
				int z=0;
				for(int i=0; i<dimension; i++){
					num="";
					// Collects characters up to the next comma or the end of the line, then z
					// steps past the comma; the row 0.5,1.0 yields 0.5 and then 1.0.
					while((z<linea.length())&&(linea.charAt(z)!=',')){
						num+=linea.charAt(z);
						z++;
					}		
					z++;
					c=Double.parseDouble(num);
					// Line j of the file fills row j of the model, with i counting columns.
					matrizVal.setElemento(j, i, c);					
				}				
			}
			
		} catch(Exception e){
			JOptionPane.showMessageDialog(null,"Fallo al cargar la informacion.Por favor, revisa el fichero"," Error de entrada de datos",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public Double getValor(int i, int j){
		return matrizVal.getElemento(i, j);
	}
	public void setValor(int i, int j, Double v){
		matrizVal.setElemento(i, j, v);
	}
	
	/**
	 * Pass counts and distances are set by the closure methods and stay 0 until a closure has run,
	 * which the constructor does not do.
	 */
	public Integer getItM(){ return this.itM; }
	
	public Integer getItP(){ return this.itP; }
	
	public Integer getItW(){ return this.itW; }
	
	public Double getd1M(){ return this.d1M; }
	
	public Double getd1P(){ return this.d1P; }
	
	public Double getd1W(){ return this.d1W; }
	
	public Double geteuM(){ return this.euM; }
	
	public Double geteuP(){ return this.euP; }
	
	public Double geteuW(){ return this.euW; }	
}
