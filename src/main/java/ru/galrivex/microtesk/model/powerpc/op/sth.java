/*
 * Models one op with rs, a SHORT-typed immediate D and ra, which can be printed as text, encoded
 * as an image, or run. Info and Info_instruction describe these operands so the op can be built
 * from a name-keyed map, bare or wrapped in instruction. init stores this op's constants in the
 * shared TempVars. syntax, image and action call init first, so the fields they read belong to
 * this op. The work is then delegated to sl_general_image or store_general.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Class 'sth' (op): Implements behavior of the corresponding op-instruction.
 */

public final class sth extends IsaPrimitive {
  /**
   * Operand order here matches the constructor. The "#root" shortcut lets Info_instruction build
   * the instruction-wrapped form from the same map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sth", sth.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each lookup uses the name registered above. D is cast to Immediate and the registers to R.
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new sth(rs, D, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sth", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new instruction(new sth(rs, D, ra));
    }
  }

  /** Metadata of the class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;

  /**
   * Operands are held as fields and also registered by name with the base class.
   */
  public sth(final R rs, final Immediate D, final R ra) {
    this.rs = rs;
    this.D = D;
    this.ra = ra;
    addArgument("rs", rs);
    addArgument("D", D);
    addArgument("ra", ra);
  }

  /**
   * Writes 44 into the 6-bit OPCD and 0 into upd_flag_mmu. sthu differs only in storing 45 and 1.
   */
  public void init(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 44));
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // D's loaded value is formatted with %d and placed before ra's text in parentheses.
    return String.format("sth %s, %d(%s)", rs.text(tmp), D.access().load().bigIntegerValue(), ra.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // sl_general_image receives the operands plus the OPCD value that init set just above.
    return String.format("%s", (new sl_general_image(this.rs, this.D, this.ra, new Immediate(vars.OPCD.access()))).image(tmp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    PE arch = (PE) pe;
    TempVars vars = (TempVars) tmp;
    // upd_flag_mmu, now 0, goes to store_general with the 3-bit constant 2; stbu passes 1 in the
    // same place.
    init(vars);
    (new store_general(this.rs, this.D, this.ra, new Immediate(vars.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2)))).execute(arch, vars);
  }

  public void decode(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
  }

}
