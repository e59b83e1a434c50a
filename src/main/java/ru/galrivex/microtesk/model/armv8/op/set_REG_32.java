/*
 * Writes a WORD value into the X register entry chosen by a REG_32 operand, widening it to DWORD
 * with zero high bits. Info declares the operand and value arguments, and create() rebuilds the
 * primitive from a name-keyed map. The constructor stores both and registers them under the same
 * names. action performs the single store.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class set_REG_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "set_REG_32", set_REG_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("value", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      // The strings must match those added in the Info constructor, since arguments are found by
      // name.
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate value = (Immediate) getArgument("value", args);
      return new set_REG_32(rd, value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final Immediate value;

  public set_REG_32(final REG_32 rd, final Immediate value) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.rd = rd;
    this.value = value;
    addArgument("rd", rd);
    addArgument("value", value);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The index comes from the operand's i field, so the destination is an entry of X. zeroExtend
    // clears the upper bits instead of keeping the entry's old contents. For example, a WORD with
    // every bit set becomes an entry whose WORD-sized low part is all ones and whose remaining
    // bits are all zero.
    pe.X.access(rd.i.access().load()).store(Data.zeroExtend(TypeDefs.DWORD, value.access().load()));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
