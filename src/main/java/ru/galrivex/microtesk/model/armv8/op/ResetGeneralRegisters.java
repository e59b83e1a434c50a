/*
 * Clears the processing element's X register file by writing a 64-bit zero into indices 0 through
 * 30. It takes no arguments, so Info.create ignores its map, and the action reads and writes no
 * TempVars state. The stores are independent of one another, so their order does not affect the
 * result. Any X index above 30 keeps its previous value.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ResetGeneralRegisters extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ResetGeneralRegisters", ResetGeneralRegisters.class, null);
    }

    /**
     * No arguments are declared, so the map is ignored and a fresh instance is returned on each
     * call.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new ResetGeneralRegisters();
    }
  }

  /**
   * A single descriptor created at class load; its create method is the map-based way to build
   * instances.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ResetGeneralRegisters() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Each store writes a DWORD zero, so every cleared register holds 64 zero bits whatever it
    // held before. The write is repeated 31 times, once for each index from 0 to 30, and index 31
    // is not written. There is no loop over a register count, so changing the range means adding
    // or removing lines here.
    pe.X.access(0).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(1).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(2).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(3).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(4).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(5).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(6).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(7).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(8).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(9).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(10).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(11).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(12).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(13).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(14).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(15).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(16).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(17).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(18).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(19).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(20).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(21).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(22).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(23).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(24).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(25).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(26).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(27).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(28).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(29).store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.X.access(30).store(Data.valueOf(TypeDefs.DWORD, 0));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
