/*
 * Models an operand-free op that writes a JTLB entry. Its action copies the coprocessor index,
 * entry-hi and both entry-lo registers into TempVars slots, joins them into one entry value, and
 * stores that value into the JTLB slot chosen by the copied index. Info and its "#root" shortcut
 * build the op without reading the argument map, the shortcut wrapping it in an instruction.
 * Syntax returns the fixed mnemonic, and image returns a fixed bit string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class tlbwi extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tlbwi", tlbwi.class, null);
      // The shortcut's factory takes no arguments either, so an empty map builds the wrapped
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {

      return new tlbwi();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tlbwi", instruction.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {

      return new instruction(new tlbwi());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tlbwi.Info();

  public tlbwi()
  {
  }

  @Override
  public void init(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public String syntax(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return "tlbwi";
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return "00000000000000000000000000000000";
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Each register is copied into a slot shared through vars before anything is combined, so the
    // concatenation and the final store read one consistent snapshot; every execution overwrites
    // these slots.
    vars.temp_jtlb_index.access().store(pe__.C0_INDEX.access().load());
    vars.temp_jtlb_entry_hi.access().store(pe__.C0_ENTRY_HI.access().load());
    vars.temp_jtlb_entry_lo0.access().store(pe__.C0_ENTRY_LO0.access().load());
    vars.temp_jtlb_entry_lo1.access().store(pe__.C0_ENTRY_LO1.access().load());
    // Only the low 32 bits of each LO register are kept, while ENTRY_HI goes in whole: lo1 takes
    // the low bits of the entry, lo0 the next 32 and hi the top 64.
    vars.temp_jtlb_entry.access().store(Location.concat(new Location[]{vars.temp_jtlb_entry_hi.access(), vars.temp_jtlb_entry_lo0.access().bitField(31, 0), vars.temp_jtlb_entry_lo1.access().bitField(31, 0)}).load());
    // The saved index picks the JTLB slot, and the assembled entry, reloaded from its temporary,
    // replaces whatever that slot held.
    pe__.JTLB.access(vars.temp_jtlb_index.access().load()).store(vars.temp_jtlb_entry.access().load());
  }
}
