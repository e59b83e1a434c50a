/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. The Info held in INFO creates a bare jnbe, and its "#root" shortcut Info_instruction
 * creates one wrapped in an instruction. Each of syntax, image and action casts the temporaries to
 * TempVars and calls init first. action takes its branch only when both procElem.CF and
 * procElem.ZF equal BIT 0. In that case it writes BIT 1 to BRANCH and the sign-extended rel to
 * NEXTPC; otherwise it writes SIZE 2 to instruction_image_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jnbe
 */
public final class jnbe extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnbe", jnbe.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // The shortcut factory is built and attached here, so it exists as soon as INFO does.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // A non-Immediate entry under "rel" makes this cast throw ClassCastException.
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jnbe(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnbe", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new instruction(new jnbe(rel));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Arguments
   */
  public final ru.galrivex.microtesk.model.Immediate rel;

  /**
   * Constructor
   */
  public jnbe(ru.galrivex.microtesk.model.Immediate rel) {
    // Enforced only with assertions enabled; with them on, a null rel also throws
    // NullPointerException here.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
    addArgument("rel", rel);
  }

  /**
   * Initializer
   */
  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
  }

  /**
   * Syntax' constructor
   */
  @Override
  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // A rel holding 5 yields "jnbe <label>5".
    return String.format("jnbe <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The constant bit prefix is followed by the loaded rel value in its toString form.
    return String.format("01110111%s", rel.access().load().toString());
  }

  /**
   * Action's method
   */
  public void action(ru.galrivex.microtesk.model.ProcessingElement _procElem,
      ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    PE procElem = 
      (PE) _procElem;
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // Java's && short-circuits, so ZF is read only when CF equals BIT 0; CF 0 with ZF 1 falls to
    // the else branch.
    if ((procElem.CF.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0))) && (procElem.ZF.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0)))) { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // The WORD-width value is the displacement alone: rel -3 stores -3.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else { 
      // Reached when either flag differs from BIT 0; only this path sets the image size.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
