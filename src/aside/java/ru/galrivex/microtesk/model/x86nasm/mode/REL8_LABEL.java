/*
 * Models an 8-bit relative operand: from two word-sized immediates, target and current, it yields
 * the low byte of target minus current. The Info descriptor records the argument names and types
 * and builds the mode from a map of named arguments. Image and access compute the same byte, one
 * as text and one as a location, while syntax yields empty text.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class REL8_LABEL extends IsaPrimitive {
  public static final String NAME = "REL8_LABEL";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The mode's own value is a byte, while both inputs are declared as words; create looks them
      // up by exactly these names.
      super(IsaPrimitiveKind.MODE, "REL8_LABEL", REL8_LABEL.class, TypeDefs.BYTE);
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       Immediate target = (Immediate)getArgument("target", args);
       Immediate current = (Immediate)getArgument("current", args);
       return new REL8_LABEL(target, current);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;

  public REL8_LABEL(Immediate target, Immediate current) {
    addArgument("target", target);
    this.target = target;
    addArgument("current", current);
    this.current = current;
  }

  public String syntax(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    // Only bits 7 to 0 of the difference are kept, so target 0x0105 and current 0x0100 give 5, and
    // a target two below current gives 0xFE; any larger distance loses its high bits.
    return String.format("%s", Data.cast(TypeDefs.BYTE, target.access().load().subtract(current.access().load()).bitField(7, 0)).toString());
  }

  @Override
  public void init(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }

  public void action(ProcessingElement pe,TemporaryVariables tempvars__) {
    PE pe__ = (PE)pe;
    TempVars vars__ = (TempVars)tempvars__;
  }

  public void decode(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }

  @Override
  public Location access(ProcessingElement pe,TemporaryVariables tempvars) {
    PE pe__ = (PE)pe;
    TempVars vars__ = (TempVars)tempvars;
    // Wraps the same byte that image prints in a new location, so reads through access see the
    // computed offset.
    return annotate(new Location(Data.cast(TypeDefs.BYTE, target.access().load().subtract(current.access().load()).bitField(7, 0))), vars__);
  }
}
