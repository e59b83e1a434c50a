/*
 * Describes a vector operation over four vector registers, printed as "vmadd vd, vs1, vs2, vs3" or
 * as a 32-character field image. The static INFO descriptor maps named arguments to a new vmadd.
 * Its "#root" shortcut returns the same object inside an instruction. Each renderer calls init
 * first, which puts this operation's fixed values into the shared im_2b, vp and m variables and
 * then reads them while formatting.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vmadd extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  // Shortcut that creates the operation already wrapped into an instruction.
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vmadd", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      // All four arguments use the VR descriptor, so only the names "vd", "vs1", "vs2" and "vs3"
      // decide which register lands in which field.
      addArgument("vs3", VR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);
      // Builds the operation from the four named registers and wraps it, so the result is an
      // instruction and not a bare vmadd.
      return new instruction(new vmadd(vd, vs1, vs2, vs3));
    }
  }

  static {
    class Info extends IsaPrimitiveInfoAnd {
      Info () {
        super(IsaPrimitiveKind.OP, "vmadd", vmadd.class, null);
        addArgument("vd", VR.INFO);
        addArgument("vs1", VR.INFO);
        addArgument("vs2", VR.INFO);
        addArgument("vs3", VR.INFO);
        // Registers the wrapping builder for the "#root" context only. Other contexts get the
        // plain vmadd from the create below.
        addShortcut(new Info_instruction(), new String[] { "#root" });
      }


      @Override
      public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
        final VR vd = (VR) getArgument("vd", args);
        final VR vs1 = (VR) getArgument("vs1", args);
        final VR vs2 = (VR) getArgument("vs2", args);
        final VR vs3 = (VR) getArgument("vs3", args);
        return new vmadd(vd, vs1, vs2, vs3);
      }
    }

    INFO = new Info();
  }

  public final VR vd;
  public final VR vs1;
  public final VR vs2;
  public final VR vs3;

  /**
   * Each register is kept in a public field and registered by name in the descriptor's order,
   * which lets create and the renderers agree on each role.
   */
  public vmadd(VR vd, VR vs1, VR vs2, VR vs3) {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    this.vs3 = vs3;

    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
    addArgument("vs3", vs3);
  }


  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 0));
    // vp is stored as 0 here, while the load operations and vinsert store 1. Skipping this call
    // would leave whichever value was written last.
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // All four operands render through their own text, so the output has four register names and
    // no numbers.
    return String.format("vmadd %s, %s, %s, %s", this.vd.text(vars), this.vs1.text(vars), this.vs2.text(vars), this.vs3.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Fields are vs3, im_2b, vs2, vs1, vp, m, vd and the 7-bit constant 103. vs3 sits in the 5-bit
    // slot that the loads use for imm. The widths 5+2+5+5+1+2+5+7 add up to 32, and %Ns left-pads
    // short pieces with spaces.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", this.vs3.image(vars), vars.im_2b.access().load().toString(), this.vs2.image(vars), this.vs1.image(vars), vars.vp.access().load().toString(), vars.m.access().load().toString(), this.vd.image(vars), Data.valueOf(Type.CARD(7), 103).toString());
  }



  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

  }


  @Override
  public void decode(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }


}
