/*
 * Models the vsetvli operation. The nested Info factory builds it from four named arguments: rd
 * and rs1 as X registers, a 3-bit elements value and a 2-bit vlmul value. Info_instruction,
 * reached through the "#root" shortcut, builds the same op wrapped in an instruction. init writes
 * two fixed encoding fields into the shared TempVars, and syntax, image and action each call init
 * first, so those fields are set whenever image reads them. action copies the two operands into
 * the VTYPE fields, reads VTYPE_CSR into rd and sets VL_CSR; decode does nothing.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Vector configuration op. It writes the VTYPE element-width and grouping fields, returns
 * VTYPE_CSR in rd and stores VL_CSR.
 */
public final class vsetvli extends IsaPrimitive {
  /**
   * Argument names and types here must match the names create looks up and the order the
   * constructor registers them.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsetvli", vsetvli.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("elements", Type.CARD(3));
      addArgument("vlmul", Type.CARD(2));

      // The "#root" shortcut lets vsetvli be created directly as a top-level instruction through
      // Info_instruction, which wraps it in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Each lookup casts to the type registered in the constructor above, so a map entry of another
     * primitive kind fails with a ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);
      final Immediate elements = (Immediate) getArgument("elements", arguments);
      final Immediate vlmul = (Immediate) getArgument("vlmul", arguments);

      // This returns the bare op, for use where a caller nests it inside another primitive.
      return new vsetvli(rd, rs1, elements, vlmul);
    }
  }

  /**
   * Same argument list as Info, but it reports instruction.class, so the "#root" path yields an
   * instruction wrapper instead of the bare op.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsetvli", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("elements", Type.CARD(3));
      addArgument("vlmul", Type.CARD(2));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);
      final Immediate elements = (Immediate) getArgument("elements", arguments);
      final Immediate vlmul = (Immediate) getArgument("vlmul", arguments);

      return new instruction(new vsetvli(rd, rs1, elements, vlmul));
    }
  }

  /**
   * Shared factory for all vsetvli instances; constructing it also builds and registers the
   * Info_instruction shortcut.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate elements;
  public final Immediate vlmul;

  /**
   * Operands are kept both as public fields for direct use and as named arguments under the same
   * four names the factories use.
   */
  public vsetvli(final X rd, final X rs1, final Immediate elements, final Immediate vlmul) {
    this.rd = rd;
    this.rs1 = rs1;
    this.elements = elements;
    this.vlmul = vlmul;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("elements", elements);
    addArgument("vlmul", vlmul);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // v_funct6 becomes 0 and v_funct3 becomes 7; image reads both back from TempVars, so they must
    // be stored before image formats the fields.
    vars.v_funct6.access().store(Data.valueOf(Type.CARD(6), 0));
    vars.v_funct3.access().store(Data.valueOf(Type.CARD(3), 7));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder statement = new StringBuilder();
    statement.append(String.format("vsetvli %s, %s, %s, %s", rd.text(vars), rs1.text(vars), "e32",
        "m4"));

    return statement.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Each field is formatted with %Ns, so a field string shorter than its width is left-padded
    // with spaces.
    final StringBuilder buffer = new StringBuilder();
    // A literal leading 0 plus field widths 6+3+2+5+3+5+7 gives a 32-position layout. The elements
    // and vlmul operands fill the 3- and 2-wide slots, and the last 7-wide field is the constant
    // 87.
    buffer.append(String.format("0%6s%3s%2s%5s%3s%5s%7s", vars.v_funct6.access().load().toString(),
        elements.access().load().toString(), vlmul.access().load().toString(), rs1.image(vars),
        vars.v_funct3.access().load().toString(), rd.image(vars),
        Data.valueOf(Type.CARD(7), 87).toString()));

    return buffer.toString();
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Both VTYPE fields are stored before rd reads VTYPE_CSR. Anything VTYPE_CSR derives from
    // these fields is therefore already updated when rd receives it.
    pe.VTYPE_VSEW.access().store(elements.access().load());
    pe.VTYPE_VLMUL.access().store(vlmul.access().load());
    rd.access(pe, vars).store(pe.VTYPE_CSR.access().load());
    // VL_CSR receives the constant 32 in CSR_TYPE width, written after rd so rd gets the VTYPE
    // value.
    pe.VL_CSR.access().store(Data.valueOf(TypeDefs.CSR_TYPE, 32));
  }

  /**
   * decode has no body, so calling it changes no state.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
