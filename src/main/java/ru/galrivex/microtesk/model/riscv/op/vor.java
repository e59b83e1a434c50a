/*
 * Models a vector OR operation on three vector-register operands. It can be built by name through
 * INFO, either alone or already wrapped in an instruction through the "#root" shortcut. It renders
 * as assembly text and as a 32-character encoding. Each of syntax, image and action first calls
 * init, which writes the op's fixed fields into the shared TempVars.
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

public final class vor extends IsaPrimitive {

  /**
   * Descriptor for the bare op. The names registered here are the keys create later reads from the
   * map, so a renamed argument must change in both places.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vor", vor.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      addShortcut(
        new Info_instruction(), "#root"
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      final VR vs2 = getArgument("vs2", args);
      return new vor(vd, vs1, vs2);
    }
  };


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vor", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    /**
     * Takes the same three operands as Info, but returns the new vor wrapped in an instruction.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      final VR vs2 = getArgument("vs2", args);
      return new instruction(
          new vor(vd, vs1, vs2)
      );
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vor(VR vd, VR vs1, VR vs2) {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
  }

  /**
   * Stores func7_0=14 (4 bits), func7_1=0 (3 bits), vp=1 and m=0 (2 bits). Other ops write
   * different values into the same shared fields (vori puts 6 in func7_0), so this must run right
   * before those fields are read.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 14));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("vor %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Pieces appear in the order func7_0, func7_1, vs2, vs1, vp, m, vd, then the fixed 7-bit value
    // 103, with widths 4+3+5+5+1+2+5+7 = 32. vs2 precedes vs1 here although syntax prints vs1
    // first. Each %Ns left-pads a shorter piece with spaces and never truncates.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), vars__.func7_1.access().load().toString(), vs2.image(vars__), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /**
   * Only runs init, so executing the op touches the temporaries and not the processing element.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }

}
