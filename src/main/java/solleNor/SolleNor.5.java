package solleNor;

import java.io.RandomAccessFile;

public class SolleNor {





    private double exGeoidLon, exGeoidLat; // 파일에서 마지막으로 읽은 격자점의 경도, 위도



    /**
     * Dispatches on model; an unknown model sets GEOID to 0.0 and returns true. The reader's own
     * boolean result is discarded, so false comes back only when an exception escapes the reader.
     */
    public boolean GetWGS84GeoidFromFile(double WGS84LAT, double WGS84LON, OutDouble GEOID, int model){
        try {
            switch (model){
                case 0:
                	GetWGS84GeoidFromFile(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 1:
                    GetWGS84GeoidFromKGD2014File(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 2:
                    GetWGS84GeoidFromEGM96File(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 3:
                    GetWGS84GeoidFromEGM96Filechina(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 4:
                    GetWGS84GeoidFromEGM96Filetaiwan(WGS84LAT, WGS84LON, GEOID);
                    break;
                default:
                    GEOID.setValue(0.0);
                    break;
            }
        }
        catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Reads from randomAccessFile, which must already be open on the matching grid file. Points
     * outside the inclusive bounds return false without touching GEOID.
     */
    public boolean GetWGS84GeoidFromFile(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
        final double firstLat = 32.99796;
        final double firstLon = 124.99592;
        final double lastLat = 39.00208;
        final double lastLon = 131.998;

        final double GridInterval = 0.01636;
        final int LineLength = 27;
        if(firstLat > WGS84LAT) return false;
        if(firstLon > WGS84LON) return false;
        if(lastLat < WGS84LAT) return false;
        if(lastLon < WGS84LON) return false;

        // 429 = 7.00208/0.01636 + 1 longitude points per row.
        int lonLen = 429;
        long jump;
        String line;
        String[] data;
        boolean k = false;

        // 경계에서 두 칸 이상 떨어져 있으면 4x4 격자로 바이큐빅 보간, 아니면 2x2 격자로 쌍선형 보간
        if(lastLat - WGS84LAT > 2*GridInterval && lastLon - WGS84LON > 2*GridInterval && WGS84LAT - firstLat > 2*GridInterval && WGS84LON - firstLon > 2*GridInterval){
        	k = true;
		}
        int LineNumber;

        if(k){
            // The extra row and the step one column further west start the 4x4 window one point
            // south and west of the cell holding the point, so that cell's southwest corner lands
            // at grid[1][1].
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval) + 1);
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 2));
            // Records are fixed-width lines of LineLength bytes. They are stored row by row from
            // lastLat southward, with lonLen points per row from west to east, so a record's line
            // index is latRow*lonLen + lonColumn. At 35.0N 128.0E: cols = ceil(4.00208/0.01636)+1
            // = 246, rows = ceil(3.00408/0.01636)-2 = 182, LineNumber = 246*429+182 = 105716.
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }
        else{
            // cols is the grid row at or just south of the point and rows the column just west of
            // it; i=1 below then steps one row north.
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval ) );
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 1));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }

        double [][]cGeoidHeight = new double[4][4];
        double [][]bGeoidHeight = new double[2][2];

        try
        {
            double startx = 0, starty =0;
        	if(!k){
            for (int i=0; i<2; i++)
            {
                for (int j=0; j<2; j++)
                {
                    jump = (LineNumber - i*lonLen +j)*LineLength;
                    randomAccessFile.seek(jump);
                    line = randomAccessFile.readLine();
                    data = line.split("\t");
                    exGeoidLat = Double.parseDouble(data[0]);
                    exGeoidLon = Double.parseDouble(data[1]);
                    bGeoidHeight[i][j] = Double.parseDouble(data[2]);
                    if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                }
            }
            GetBilinearGeoid(bGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);
        	}
            if(k){
                for (int i=0; i<4; i++)
                {
                    for (int j=0; j<4; j++)
                    {
                        // Subtracting lonLen moves one row north and adding j one column east; the
                        // byte offset is line index times LineLength, e.g. 105716*27 = 2854332.
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBiCubicGeoid(cGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);
            }
            randomAccessFile.seek(0);

        }
        catch (Exception e)
        {
            // A read or parse failure only prints the trace. True is still returned, GEOID keeps
            // its previous value and the file position is not reset to 0.
            e.printStackTrace();

        }
        return true;
    }

    /**
     * Same lookup as the three-argument GetWGS84GeoidFromFile, over a grid whose corners lie on
     * whole degrees, with 368 points per row.
     */
    public boolean GetWGS84GeoidFromKGD2014File(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
        final double firstLat = 33;
        final double firstLon = 125;
        final double lastLat = 39.00412;
        final double lastLon = 131.00412;
        final double GridInterval = 0.01636;
        final int LineLength = 27;
        if(firstLat > WGS84LAT) return false;
        if(firstLon > WGS84LON) return false;
        if(lastLat < WGS84LAT) return false;
        if(lastLon < WGS84LON) return false;

        // 368 = 6.00412/0.01636 + 1 longitude points per row.
        int lonLen = 368;
        long jump;
        String line;
        String[] data;
        boolean k = false;

        if(lastLat - WGS84LAT > 2*GridInterval && lastLon - WGS84LON > 2*GridInterval && WGS84LAT - firstLat > 2*GridInterval && WGS84LON - firstLon > 2*GridInterval){
            k = true;
        }
        int LineNumber;

        if(k){
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval) + 1);
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 2));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }
        else{
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval ) );
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 1));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }

        double [][]cGeoidHeight = new double[4][4];
        double [][]bGeoidHeight = new double[2][2];

        try
        {
            double startx = 0, starty =0;
            if(!k){
                for (int i=0; i<2; i++)
                {
                    for (int j=0; j<2; j++)
                    {
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBilinearGeoid(bGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);

            }
            if(k){
                for (int i=0; i<4; i++)
                {
                    for (int j=0; j<4; j++)
                    {
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBiCubicGeoid(cGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);

            }
            randomAccessFile.seek(0);
        }

        catch (Exception e)
        {
            e.printStackTrace();

        }
        return true;
    }


    /**
     * Always returns 1.0; the height is delivered through GEOID.
     */
    public double GetBilinearGeoid(double [][]grid,  double startx, double starty,double interval,  double xx, double yy, OutDouble GEOID)
    {
        double GridInterVal = interval;
        double [] x = new double[2];
        double [] y = new double[2];

        x[0] = startx;
        x[1] = x[0]+GridInterVal;
        y[0] = starty;
        y[1] = y[0]+GridInterVal;



        double fP2 = grid[1][0];
        double fP1 = grid[0][0];
        double fP4 = grid[1][1];
        double fP3 = grid[0][1];


        // x is latitude and y is longitude. grid[0][*] is the southern row and grid[1][*] is the
        // row one interval north, matching the caller's read order.
        double fR1 = (fP1*(x[1]-xx)/(x[1]-x[0])) + (fP2*(xx-x[0])/(x[1]-x[0]));
        double fR2 = (fP3*(x[1]-xx)/(x[1]-x[0])) + (fP4*(xx-x[0])/(x[1]-x[0]));

        double fP = ((y[1]-yy)*fR1/(y[1]-y[0])) + ((yy-y[0])*fR2/(y[1]-y[0]));
        GEOID.setValue(fP);
        return 1.0;
    }

    /**
     * Always returns 1.0 and delivers the height through GEOID. Expects a 4x4 window whose [1][1]
     * entry is the southwest corner of the cell containing (x, y).
     */
    public double GetBiCubicGeoid(double [][]grid,  double startx, double starty,double interval,  double x, double y, OutDouble GEOID)
    {
        double dx,dy;
        // startx + interval is the latitude of window row 1, so dx and dy are fractions of a cell
        // in [0,1] measured from the cell's southwest corner.
        dx = (x - (startx + interval))/interval;
        dy = (y - (starty + interval))/interval;
        double a00,a01,a02,a03,a10,a11,a12,a13,a20,a21,a22,a23,a30,a31,a32,a33;
        double result = 0;

        for(int i = 0; i<4; i++){
            for(int j = 0; j<4; j++){
                // The scaling by interval is undone after the polynomial; the result is linear in
                // the samples, so it cancels up to rounding. The caller's array is overwritten in
                // place.
                grid[i][j] = grid[i][j]/interval;
            }
        }

        // Catmull-Rom bicubic coefficients. The first index runs along latitude (dx) and the
        // second along longitude (dy), with grid[1][1] at offset (0,0).
        a00 = grid[1][1];
        a01 = -.5*grid[1][0] + .5*grid[1][2];
        a02 = grid[1][0] - 2.5*grid[1][1] + 2*grid[1][2] - .5*grid[1][3];
        a03 = -.5*grid[1][0] + 1.5*grid[1][1] - 1.5*grid[1][2] + .5*grid[1][3];
        a10 = -.5*grid[0][1] + .5*grid[2][1];
        a11 = .25*grid[0][0] - .25*grid[0][2] - .25*grid[2][0] + .25*grid[2][2];
        a12 = -.5*grid[0][0] + 1.25*grid[0][1] - grid[0][2] + .25*grid[0][3] + .5*grid[2][0] - 1.25*grid[2][1] + grid[2][2] - .25*grid[2][3];
        a13 = .25*grid[0][0] - .75*grid[0][1] + .75*grid[0][2] - .25*grid[0][3] - .25*grid[2][0] + .75*grid[2][1] - .75*grid[2][2] + .25*grid[2][3];
        a20 = grid[0][1] - 2.5*grid[1][1] + 2*grid[2][1] - .5*grid[3][1];
        a21 = -.5*grid[0][0] + .5*grid[0][2] + 1.25*grid[1][0] - 1.25*grid[1][2] - grid[2][0] + grid[2][2] + .25*grid[3][0] - .25*grid[3][2];
        a22 = grid[0][0] - 2.5*grid[0][1] + 2*grid[0][2] - .5*grid[0][3] - 2.5*grid[1][0] + 6.25*grid[1][1] - 5*grid[1][2] + 1.25*grid[1][3] + 2*grid[2][0] - 5*grid[2][1] + 4*grid[2][2] - grid[2][3] - .5*grid[3][0] + 1.25*grid[3][1] - grid[3][2] + .25*grid[3][3];
        a23 = -.5*grid[0][0] + 1.5*grid[0][1] - 1.5*grid[0][2] + .5*grid[0][3] + 1.25*grid[1][0] - 3.75*grid[1][1] + 3.75*grid[1][2] - 1.25*grid[1][3] - grid[2][0] + 3*grid[2][1] - 3*grid[2][2] + grid[2][3] + .25*grid[3][0] - .75*grid[3][1] + .75*grid[3][2] - .25*grid[3][3];
        a30 = -.5*grid[0][1] + 1.5*grid[1][1] - 1.5*grid[2][1] + .5*grid[3][1];
        a31 = .25*grid[0][0] - .25*grid[0][2] - .75*grid[1][0] + .75*grid[1][2] + .75*grid[2][0] - .75*grid[2][2] - .25*grid[3][0] + .25*grid[3][2];
        a32 = -.5*grid[0][0] + 1.25*grid[0][1] - grid[0][2] + .25*grid[0][3] + 1.5*grid[1][0] - 3.75*grid[1][1] + 3*grid[1][2] - .75*grid[1][3] - 1.5*grid[2][0] + 3.75*grid[2][1] - 3*grid[2][2] + .75*grid[2][3] + .5*grid[3][0] - 1.25*grid[3][1] + grid[3][2] - .25*grid[3][3];
        a33 = .25*grid[0][0] - .75*grid[0][1] + .75*grid[0][2] - .25*grid[0][3] - .75*grid[1][0] + 2.25*grid[1][1] - 2.25*grid[1][2] + .75*grid[1][3] + .75*grid[2][0] - 2.25*grid[2][1] + 2.25*grid[2][2] - .75*grid[2][3] - .25*grid[3][0] + .75*grid[3][1] - .75*grid[3][2] + .25*grid[3][3];

        result = (a00 + a01*dy + a02*(dy*dy) + a03*(dy*dy*dy)) +
                (a10 + a11*dy + a12*(dy*dy) + a13*(dy*dy*dy))*dx +
                (a20 + a21*dy + a22*(dy*dy) + a23*(dy*dy*dy))*(dx*dx) +
                (a30 + a31*dy + a32*(dy*dy) + a33*(dy*dy*dy))*(dx*dx*dx);
        result = result * interval;
        GEOID.setValue(result);
        return 1.0;
    }


    private double sqrt(double number){
        return Math.sqrt(number);
    }
    private double abs(double number){
        return Math.abs(number);
    }
    private double fabs(double number){
        return Math.abs(number);
    }
    private double cos(double radian){
        return Math.cos(radian);
    }
    private double cosh(double radian){
        return Math.cosh(radian);
    }
    private double sin(double radian){
        return Math.sin(radian);
    }
    private double asin(double value){
        return Math.asin(value);
    }
    private double sinh(double radian){
        return Math.sinh(radian);
    }
    private double atanh(double value){
        // A value of ±1 gives ±infinity and |value| > 1 gives NaN, following Math.log for zero and
        // negative input.
        return (Math.log(1 + value) - Math.log(1 - value)) / 2;
    }
    private double tan(double radian){
        return Math.tan(radian);
    }
    private double atan(double value){
        return Math.atan(value);
    }
    private double atan2(double y, double x){
        return Math.atan2(y, x);
    }
    private double pow(double x, double y){
        return Math.pow(x, y);
    }

    public enum Location {LOCATION_WEST, LOCATION_MID, LOCATION_EAST, LOCATION_EASTSEA};
    public enum CoordSystem {COORDSYSTEM_GRS80, COORDSYSTEM_BESSEL};		// 좌표계(제공좌표타원체)
    public enum CoordSystemCoefficient
    {
        NORTH_50, NORTH_60
    };
    public RandomAccessFile randomAccessFile;
}
