/*
 * Models blrl as an operand-free form of bclrl. Its text is the bare mnemonic. Image and action
 * build a bclrl from three constant immediates: 20 and 0 of the SHIFT type, and 0 as a 2-bit
 * unsigned value. Because no temporaries are written, init is empty and the order of calls does
 * not matter. Info builds a bare blrl, and its shortcut Info_instruction builds one wrapped in an
 * instruction.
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

public final class blrl extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blrl", blrl.class, null);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // No arguments are registered, so the map's contents are ignored.
      return new blrl();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blrl", instruction.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new blrl());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * init writes nothing, so the init calls in the other methods have no effect.
   */
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // With no format arguments, the mnemonic is returned as it is.
    return String.format("blrl");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // A new bclrl with the same constants is built on each call, so the image depends only on the
    // temporaries passed through.
    return String.format("%s", new bclrl(new Immediate(Data.valueOf(TypeDefs.SHIFT, 20)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(Type.CARD(2), 0))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // Execution uses the same three constants as image, so what runs matches what is encoded.
    new bclrl(new Immediate(Data.valueOf(TypeDefs.SHIFT, 20)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(Type.CARD(2), 0))).execute(pe, vars);
  }

  /**
   * decode leaves every temporary untouched.
   */
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
