/*
 * Models the shared execution step of the general logical instructions. The nested Info registers
 * six named immediate arguments and builds an instance from an argument map, and the constructor
 * records the same arguments under the same names. action takes the first operand (zero when
 * register index 31 is given), combines it with imm by AND, ORR or EOR as chosen by opc_in, and
 * leaves the result in the shared temporary logicalGeneralValue. When opc_in is 3 it also sets the
 * N, Z, C and V flags. When the destination index is 31 and opc_in is not 3, it writes the result
 * to the stack pointer through set_SP or set_WSP, chosen by sf_in.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * General logical instructions.
 */
public final class LogicalGeneral extends IsaPrimitive {

  /** Primitive data for the current class. */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * The argument names and types declared here are the ones create looks up by name, so they
     * must stay in step with the strings used in create and in the constructor.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "LogicalGeneral", LogicalGeneral.class, null);

      addArgument("rd_i", TypeDefs.INDEX);

      addArgument("rn_i", TypeDefs.INDEX);

      addArgument("rn_d", TypeDefs.DWORD);

      addArgument("imm", TypeDefs.DWORD);

      addArgument("opc_in", Type.CARD(2));

      addArgument("sf_in", TypeDefs.BIT);
    }

    /**
     * Each argument is fetched by name and cast to Immediate, so a map entry of any other
     * primitive kind fails with ClassCastException here rather than later in action.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rd_i = (Immediate) getArgument("rd_i", args);

      final Immediate rn_i = (Immediate) getArgument("rn_i", args);

      final Immediate rn_d = (Immediate) getArgument("rn_d", args);

      final Immediate imm = (Immediate) getArgument("imm", args);

      final Immediate opc_in = (Immediate) getArgument("opc_in", args);

      final Immediate sf_in = (Immediate) getArgument("sf_in", args);

      return new LogicalGeneral(rd_i, rn_i, rn_d, imm, opc_in, sf_in);
    }
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rd_i;

  public final Immediate rn_i;

  public final Immediate rn_d;

  public final Immediate imm;

  public final Immediate opc_in;

  public final Immediate sf_in;

  /**
   * The arguments are both kept in public fields for action and registered by name on the base
   * class, in the same order as Info declares them.
   */
  public LogicalGeneral(final Immediate rd_i, final Immediate rn_i, final Immediate rn_d,
      final Immediate imm, final Immediate opc_in, final Immediate sf_in) {

    modifier = Primitive.Modifier.INTERNAL;

    this.rd_i = rd_i;
    this.rn_i = rn_i;
    this.rn_d = rn_d;
    this.imm = imm;
    this.opc_in = opc_in;
    this.sf_in = sf_in;

    addArgument("rd_i", rd_i);
    addArgument("rn_i", rn_i);
    addArgument("rn_d", rn_d);
    addArgument("imm", imm);
    addArgument("opc_in", opc_in);
    addArgument("sf_in", sf_in);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Register index 31 reads as zero, so rn_d is ignored in that case; for example rn_i = 31 with
    // imm = 0xFF gives temp_dword = 0, and an AND then yields 0.
    vars.temp_dword.access().store(
        rn_i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? Data.valueOf(TypeDefs.DWORD, 0)
            : rn_d.access().load());
    vars.temp_dword2.access().store(imm.access().load());
    // opc_in 0 and 3 both compute AND, and 3 also sets flags below. Each of the four 2-bit values
    // matches exactly one branch, so logicalGeneralValue is always written before it is read.
    if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 0))
        || opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      vars.logicalGeneralValue.access().store(
          vars.temp_dword.access().load().and(vars.temp_dword2.access().load()));
    } else if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
      vars.logicalGeneralValue.access().store(
          vars.temp_dword.access().load().or(vars.temp_dword2.access().load()));
    } else if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
      vars.logicalGeneralValue.access().store(
          vars.temp_dword.access().load().xor(vars.temp_dword2.access().load()));
    }
    // Flags change only for opc_in 3; the AND, ORR and EOR forms leave PSTATE untouched.
    if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      // With sf_in 1, N is bit 63 and Z tests the full 64-bit result. Otherwise only the low 32
      // bits count, so a result of 0xFFFFFFFF00000000 gives N = 0 and Z = 1.
      if (sf_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe.PSTATE_N.access().store(
            vars.logicalGeneralValue.access().bitField(63, 63).load());
        pe.PSTATE_Z.access().store(
            Data.valueOf(TypeDefs.BIT, vars.logicalGeneralValue.access().load()
                .equals(Data.valueOf(TypeDefs.DWORD, 0))));
      } else {
        pe.PSTATE_N.access().store(
            vars.logicalGeneralValue.access().bitField(31, 31).load());
        pe.PSTATE_Z.access().store(
            Data.valueOf(TypeDefs.BIT, vars.logicalGeneralValue.access().bitField(31, 0)
                .load().equals(Data.valueOf(Type.CARD(32), 0))));
      }
      // The carry and overflow flags are always cleared for the flag-setting form, whatever the
      // operands.
      pe.PSTATE_C.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.PSTATE_V.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    // Only a destination index of 31 is written in this method, and only for the non-flag forms.
    // For other indices the result is left in logicalGeneralValue.
    if (rd_i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))
        && !opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      if (sf_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        new set_SP(new Immediate(vars.logicalGeneralValue.access())).execute(pe, vars);
      } else {
        // The 32-bit form passes just bits 31..0 of the result, so the upper half of
        // logicalGeneralValue never reaches WSP.
        new set_WSP(new Immediate(vars.logicalGeneralValue.access().bitField(31, 0)))
            .execute(pe, vars);
      }
    }
  }

  /**
   * Makes no state change; the cast fails with ClassCastException if tempVars is not a TempVars.
   */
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
