/*
 * Models a three-operand vector operation on VR registers vd, vs1 and vs2. A static descriptor
 * builds it bare or, via the "#root" shortcut, wrapped in an instruction. init stores four fields
 * into the shared TempVars object. syntax, image and action run init before anything else, so
 * image always reads this operation's values. image concatenates those fields, the three register
 * images and a constant CARD(7) value into one string.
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

public final class vsub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "vsub",
          vsub.class,
          null);
      addArgument("vd",VR.INFO);
      addArgument("vs1",VR.INFO);
      addArgument("vs2",VR.INFO);
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are looked up by the names declared in the constructor above and cast to VR.
      final VR vd = (VR)getArgument("vd",args);
      final VR vs1 = (VR)getArgument("vs1",args);
      final VR vs2 = (VR)getArgument("vs2",args);
      return new vsub(vd,vs1,vs2);
    }
  }


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "vsub",
          instruction.class,
          null);
      addArgument("vd",VR.INFO);
      addArgument("vs1",VR.INFO);
      addArgument("vs2",VR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final VR vd = (VR)getArgument("vd",args);
      final VR vs1 = (VR)getArgument("vs1",args);
      final VR vs2 = (VR)getArgument("vs2",args);
      return new instruction(
        new vsub(vd,vs1,vs2));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final VR vs2;
  public vsub(final VR vd, 
  final VR vs1, 
  final VR vs2) {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    // Operands are registered in the order vd, vs1, vs2, matching the descriptor, while image
    // emits them in the reverse order.
    addArgument("vd",vd);
    addArgument("vs1",vs1);
    addArgument("vs2",vs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // func7_0 and func7_1 are stored as separate 4-bit and 3-bit values, and image prints them
    // back to back at the front of the string.
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4),8));
    vars.func7_1.access().store(Data.valueOf(Type.CARD(3),1));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars.m.access().store(Data.valueOf(Type.CARD(2),0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("vsub %s, %s, %s",
      vd.text(vars),vs1.text(vars),vs2.text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Widths 4, 3, 5, 5, 1, 2, 5 and 7 add up to 32; vs2 precedes vs1, and the destination vd
    // comes just before the trailing constant.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s",
      vars.func7_0.access().load().toString(),vars.func7_1.access().load().toString(),vs2.image(vars),vs1.image(vars),vars.vp.access().load().toString(),vars.m.access().load().toString(),vd.image(vars),Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(7), 103).toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

}
