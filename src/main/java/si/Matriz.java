/*
 * Holds a matrix of Double values in a fixed 10x10 array, with dimension telling how much of it is
 * in use. The first constructor fills the top-left dimension-by-dimension block with random
 * two-decimal values and puts 0.0 elsewhere; the second puts one value in all 100 cells. getMatriz
 * and setMatriz hand over the backing array itself, so changes made through either are shared.
 */
package si;

public class Matriz{
     private Double [][] matriz;
     private int dimension;

   public  Matriz(int n){                             //crea una valuada aleatoria dada su dim
        dimension=n;
        matriz=new Double[10][];
        for(int i = 0; i< 10; i++){
            matriz[i] = new Double[10];
            for(int j = 0;j< 10;j++){
                if(i<dimension && j<dimension){
                    Double aux=Math.random();
                    String aux2=aux.toString();
                    // Keeps the decimal point and two digits: 0.53728 prints as "0.53728",
                    // characters 1 to 3 are ".53", which parses back as 0.53.
                    aux2=aux2.substring(1,4);
                    aux=new Double(aux2);
                    matriz[i][j]=aux;
                }
                else{
                    matriz[i][j]=0.00;
                }
            }
        }
    }

        /**
         * n is only recorded; all 100 cells get v whatever n is.
         */
        public  Matriz(int n,Double v){
           dimension=n;
           matriz=new Double[10][];
           for(int i=0; i< 10;i++){
                   matriz[i]=new Double[10];
                   for(int j=0; j<10 ;j++){
                       matriz[i][j]=v;
                   }
                }

        }

         public int getDimension (){
           return  this.dimension;
         }
        public void setDimension (int n){
            this.dimension=n;
        }

        public Double[][] getMatriz(){
            return this.matriz;
        }

        public void setMatriz(Double[][] m){
            this.matriz=m;
        }

        public Double getElemento(int i, int j){
            return this.matriz[i][j];
        }

        public void setElemento(int i, int j, Double v){
            this.matriz[i][j]=v;
        }
    }
