/*
 * Models the short conditional jump JB. When the carry flag CF holds 1, the signed 8-bit offset
 * rel is sign-extended to WORD and added to IP. In every case the temporary instr_size grows by 2.
 * Info builds a bare JB from a map of named arguments, and its shortcut Info_x86 builds the same
 * op wrapped in an x86 primitive.
 */
package ru.galrivex.microtesk.model.x86.op;

import static ru.galrivex.microtesk.model.data.Data.*;
import static ru.galrivex.microtesk.model.x86.TypeDefs.*;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;

public final class JB extends IsaPrimitive 
{
	  private static final class Info extends IsaPrimitiveInfoAnd
	  {
	    Info()
	    {
	      super(IsaPrimitiveKind.OP, "JB", JB.class, null);

	      addArgument("rel", SBYTE);

	      // Registers Info_x86 under "#root", so the same argument map can yield the op already
	      // wrapped in x86.
	      addShortcut(new Info_x86(), "#root");
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args)
	    {
	      // The cast throws ClassCastException if the "rel" entry is not an Immediate.
	      final Immediate rel = (Immediate) getArgument("rel", args);
	      return new JB(rel);
	    }
	  }

	  private static final class Info_x86 extends IsaPrimitiveInfoAnd
	  {
	    Info_x86()
	    {
	      super(IsaPrimitiveKind.OP, "JB", x86.class, null);

	      addArgument("rel", SBYTE);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args)
	    {
	      final Immediate rel = (Immediate) getArgument("rel", args);
	      return new x86(new JB(rel));
	    }
	  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JB(Immediate rel)
  {
    // Runs only when assertions are enabled; without them, an offset of another type is kept as
    // given.
    assert SBYTE.equals(rel.getType());

    this.rel = rel;

    addArgument("rel", rel);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
	TempVars vars = (TempVars) tempVars;
    // Prints the literal placeholder <label> and then the offset's integer value, e.g. "JB
    // <label>5".
    return String.format("JB <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
	TempVars vars = (TempVars) tempVars;
    // A fixed eight-bit prefix followed by the offset's bits, 16 bits in all; JC emits the same
    // prefix.
    return String.format("01110010%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
	PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    if (pe.CF.access().load().equals(valueOf(BIT, 1))) {
        // Sign extension keeps negative offsets pointing backward: an offset of -2 widens to the
        // WORD value -2, so IP drops by 2.
        pe.IP.access().store(pe.IP.access().load().add(signExtend(WORD, rel.access().load())));
	}
    // Added whether or not the branch is taken: one prefix byte plus one offset byte.
    vars.instr_size.access().store(vars.instr_size.access().load().add(valueOf(SIZE, 2)));
  }
}
