/* Stand-in for the host platform's data type codes. */
package org.solvelin.tools.dataTypes;

public interface DataTypes {

    int STRING = 8;
}
