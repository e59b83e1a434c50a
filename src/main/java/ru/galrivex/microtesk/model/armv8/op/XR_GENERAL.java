/*
 * Models an exclusive memory access on ARMv8 registers. With optype 0, the address range is marked
 * with SetExclusiveMonitors and one or two elements are loaded into rt1/rt2. With optype 1, the
 * elements are stored only if ExclusiveMonitorsPass succeeds, and the outcome is written into rs.
 * The nested Info descriptor builds instances from a name-keyed argument map. action runs numbered
 * steps in a fixed order: overlap checks that may mark operands unknown or end the instruction,
 * then the base address from rn (or from current_SP when rn's index is 31), then the store or
 * load. Steps share state only through TempVars fields, which the helpers called here fill and
 * this code reads back right after each call.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class XR_GENERAL extends IsaPrimitive {
  /**
   * Descriptor that declares the operand names and types in order; create looks operands up by
   * these same names, so renaming one here means renaming it in create too.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "XR_GENERAL", XR_GENERAL.class, null);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
      addArgument("pair", TypeDefs.BIT);
      addArgument("elsize", TypeDefs.BYTE);
      addArgument("d64", TypeDefs.BIT);
    }

    /**
     * Fetches each operand by its declared name and casts it to the type registered for it; a
     * mismatching primitive in args fails at the cast.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate optype = (Immediate) getArgument("optype", args);
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate pair = (Immediate) getArgument("pair", args);
      final Immediate elsize = (Immediate) getArgument("elsize", args);
      final Immediate d64 = (Immediate) getArgument("d64", args);

      return new XR_GENERAL(optype, rs, rt1, rt2, rn, datasize, acctype, pair, elsize, d64);
    }
  }

  /**
   * Single shared descriptor through which instances are built from argument maps.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Selects the path: 0 runs the load branch, 1 the store branch; any other value still computes
   * the address but neither loads nor stores.
   */
  public final Immediate optype;

  /**
   * Receives the store status (0 or 1) and is compared by register index against rt1, rt2 and rn
   * in step 1.
   */
  public final REG_32 rs;
  public final REG rt1;
  public final REG rt2;
  /**
   * Base register; index 31 is not read as a register but replaced by current_SP in step 3.
   */
  public final REG rn;
  public final Immediate datasize;
  /**
   * Passed unchanged to MemLoad, MemStore and AlignmentFault.
   */
  public final Immediate acctype;
  public final Immediate pair;
  /**
   * Element size in bits; every memory helper receives elsize/8 bytes, e.g. 64 gives 8.
   */
  public final Immediate elsize;

  /**
   * 1 moves full 64-bit register values; 0 moves only bits 31..0, leaving the upper bits of the
   * targets untouched except in the zeroing case.
   */
  public final Immediate d64;

  public XR_GENERAL(final Immediate optype, final REG_32 rs, final REG rt1, final REG rt2,
      final REG rn, final Immediate datasize, final Immediate acctype, final Immediate pair,
      final Immediate elsize, final Immediate d64) {
    // Marks the primitive as internal before the operands are registered.
    this.modifier = Primitive.Modifier.INTERNAL;

    this.optype = optype;

    this.rs = rs;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    this.datasize = datasize;
    this.acctype = acctype;
    this.pair = pair;
    this.elsize = elsize;

    this.d64 = d64;

    // Registers operands under the same names Info declares, so the instance's argument map
    // mirrors the descriptor.
    addArgument("optype", optype);

    addArgument("rs", rs);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
    addArgument("pair", pair);
    addArgument("elsize", elsize);

    addArgument("d64", d64);
  }

  // ACTION

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // The nested helpers return results only through fields of vars (c, current_SP,
    // bigEndianValue, memLoadValue, alignedValue, exclusiveMonitorsPassValue), so each field must
    // be read after its helper runs and before the next helper can overwrite it.
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Temporaries Initialization

    vars.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));
    // Both flags are cleared up front because vars outlives this call; a leftover 1 would zero the
    // stored data or the address of this instruction.
    vars.rn_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));

    // Operation 0

    if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0x0L))
        && pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))
        && rt1.i.access().load().equals(rt2.i.access().load())) {
      {
        // Runs for a load pair whose two destinations share an index; the chosen constraint lands
        // in vars.c.
        new ConstrainUnpredictable().execute(procElem, tempVars);
      }
      // Value 1 marks the destinations unknown, which later zeroes rt1 instead of reading memory.
      if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
        {
          vars.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
        }
      } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
        {
          // Value 2 hands the case to UnallocatedEncoding.
          new UnallocatedEncoding().execute(procElem, tempVars);
        }
      } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
        {
          // Value 3 sets the flag that step 2 checks, so no address is formed and nothing is
          // loaded or stored.
          vars.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
        }
      }
    }
    // Operation 1

    if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0x1L))) {
      // Store case where the status register is also a data source, e.g. rs.i = 3 and rt1.i = 3,
      // or rs.i = rt2.i when pair is 1.
      if (rs.i.access().load().equals(rt1.i.access().load())
          || (pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))
              && rs.i.access().load().equals(rt2.i.access().load()))) {
        {
          new ConstrainUnpredictable().execute(procElem, tempVars);
        }
        {
          if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
            {
              vars.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 0))) {
            {
              // Unlike step 0, value 0 here explicitly clears the flag.
              vars.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
            {
              new UnallocatedEncoding().execute(procElem, tempVars);
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
            {
              vars.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
            }
          }
        }

      }
      // Index 31 is exempt because step 3 treats it as current_SP rather than a general register,
      // so it cannot collide with rs.
      if (rs.i.access().load().equals(rn.i.access().load())
          && !rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        {
          new ConstrainUnpredictable().execute(procElem, tempVars);
        }
        {
          if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
            {
              // An unknown base makes step 3 use address 0.
              vars.rn_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 0))) {
            {
              vars.rn_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
            {
              new UnallocatedEncoding().execute(procElem, tempVars);
            }
          } else if (vars.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
            {
              vars.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));
            }
          }
        }

      }
    }
    // Operation 2

    if (vars.end_of_instruction.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
      // Traces the early end, then clears the flag so the next primitive run on the same vars is
      // not cut short too.
      Execution.trace("XR_GENERAL: end_of_instruction");

      vars.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));
    } else {

      // Operation 3

      if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        {
          // Alignment is checked before get_SP writes current_SP, which becomes the address.
          new CheckSPAlignment().execute(procElem, tempVars);
        }
        {
          new get_SP().execute(procElem, tempVars);
        }
        vars.address.access().store(vars.current_SP.access().load());
      } else if (vars.rn_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
        // Address forced to 0 when step 1 marked the base unknown.
        vars.address.access().store(Data.valueOf(TypeDefs.DWORD, 0x0L));
      } else {
        // Ordinary case: the full 64-bit value of rn is the address.
        vars.address.access().store(rn.access(procElem, tempVars).load());
      }
      // Operation 4
      if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0x1L))) {
        // An unknown source zeroes data; data2 is not written in this case.
        if (vars.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
          vars.data.access().store(Data.valueOf(TypeDefs.DWORD, 0x0L));
        } else if (pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
          {
            // BigEndian leaves its answer in bigEndianValue, which selects which register feeds
            // data and which feeds data2.
            new BigEndian().execute(procElem, tempVars);
          }
          // Since step 7 stores data2 at the address and data one element higher, the big-endian
          // branch puts rt2 at the lower address and rt1 at the higher one; the little-endian
          // branch does the reverse.
          if (vars.bigEndianValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
            if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
              vars.data.access().store(rt1.access(procElem, tempVars).load());
              vars.data2.access().store(rt2.access(procElem, tempVars).load());
            } else {
              // With d64 clear, only bits 31..0 of data and data2 are overwritten.
              vars.data.access().bitField(31, 0)
                  .store(rt1.access(procElem, tempVars).bitField(31, 0).load());
              vars.data2.access().bitField(31, 0)
                  .store(rt2.access(procElem, tempVars).bitField(31, 0).load());
            }
          } else {
            if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
              vars.data.access().store(rt2.access(procElem, tempVars).load());
              vars.data2.access().store(rt1.access(procElem, tempVars).load());
            } else {
              vars.data.access().bitField(31, 0)
                  .store(rt2.access(procElem, tempVars).bitField(31, 0).load());
              vars.data2.access().bitField(31, 0)
                  .store(rt1.access(procElem, tempVars).bitField(31, 0).load());
            }
          }
        } else {
          // Single-register store: data comes from rt1 alone.
          if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
            vars.data.access().store(rt1.access(procElem, tempVars).load());
          } else {
            vars.data.access().bitField(31, 0)
                .store(rt1.access(procElem, tempVars).bitField(31, 0).load());
          }
        }

        // Operation 5
        {
          // Receives bit 0 of rt1 as its sole operand.
          new user_defined_op(new Immediate(rt1.access(procElem, tempVars).bitField(0, 0)))
              .execute(procElem, tempVars);
        }
        // Operation 6
        vars.status.access().store(Data.valueOf(TypeDefs.BIT, 0x1L));

        if (pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
          {
            // Checks the monitor for the address and elsize/8 bytes (e.g. elsize 32 gives 4) and
            // writes exclusiveMonitorsPassValue, which step 7 reads.
            new ExclusiveMonitorsPass(new Immediate(vars.address.access()),
                new Immediate(
                    elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))
                .execute(procElem, tempVars);
          }
        } else {
          {
            new ExclusiveMonitorsPass(new Immediate(vars.address.access()),
                new Immediate(
                    elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))
                .execute(procElem, tempVars);
          }
        }
        // Operation 7
        if (vars.exclusiveMonitorsPassValue.access().load()
            .equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
          // Pair store: two elsize/8-byte writes at consecutive addresses.
          if (pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
            {
              // data2 goes to the base address.
              new MemStore(new Immediate(vars.address.access()),
                  new Immediate(
                      elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                  acctype, new Immediate(vars.data2.access())).execute(procElem, tempVars);
            }
            {
              // The byte size is zero-extended to DWORD so it can be added to the 64-bit address,
              // e.g. 0x1000 with elsize 32 stores data at 0x1004.
              new MemStore(new Immediate(vars.address.access().load().add(Data.zeroExtend(
                  TypeDefs.DWORD, elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))),
                  new Immediate(
                      elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                  acctype, new Immediate(vars.data.access())).execute(procElem, tempVars);
            }
          } else {
            {
              // Single store of data with elsize/8 bytes.
              new MemStore(new Immediate(vars.address.access()),
                  new Immediate(
                      elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                  acctype, new Immediate(vars.data.access())).execute(procElem, tempVars);
            }
          }
          // Status drops to 0 only after the stores, and step 8 writes it zero-extended into rs,
          // so rs reads 0 on success and 1 on failure.
          vars.status.access().store(Data.valueOf(TypeDefs.BIT, 0x0L));
        } else {
          {
            // On failure, nothing is stored and status keeps the 1 set in step 6.
            Execution.trace("exclusive monitors not passed");
          }
        }
        // Operation 8

        rs.access(procElem, tempVars).store(Data.zeroExtend(TypeDefs.WORD, vars.status.access()
            .load()));

      } else if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0x0L))) {
        {
          // The monitor is set for the address range before any load, including when the loaded
          // value is discarded.
          new SetExclusiveMonitors(new Immediate(vars.address.access()),
              new Immediate(
                  elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))
              .execute(procElem, tempVars);
        }
        if (pair.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
          // Unknown destinations: memory is not read, rt1 becomes zero and rt2 is left as it was.
          if (vars.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
            // ignore memory load
            if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
              rt1.access(procElem, tempVars).store(Data.valueOf(TypeDefs.DWORD, 0x0L));
            } else {
              // Writing both 32-bit halves as zero gives the same all-zero rt1 as the d64 branch.
              rt1.access(procElem, tempVars).bitField(63, 32)
                  .store(Data.valueOf(Type.CARD(32), 0x0L));
              rt1.access(procElem, tempVars).bitField(31, 0)
                  .store(Data.valueOf(Type.CARD(32), 0x0L));
            }
          } else {
            // elsize 0x20 is 32 bits: two 4-byte loads with no 16-byte alignment check; other
            // sizes take the aligned path below.
            if (elsize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0x20L))) {
              {
                // The first element, from the base address, is copied into data2 right away,
                // because the second MemLoad overwrites memLoadValue.
                new MemLoad(new Immediate(vars.address.access()),
                    new Immediate(
                        elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                    acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x1L))).execute(procElem,
                    tempVars);
              }
              vars.data2.access().store(vars.memLoadValue.access().load());

              {
                // The second element is read one element higher, e.g. 0x1000 + 4, and ends up in
                // data.
                new MemLoad(new Immediate(vars.address.access().load().add(Data.zeroExtend(
                    TypeDefs.DWORD, elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))),
                    new Immediate(
                        elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                    acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x1L))).execute(procElem,
                    tempVars);
              }
              vars.data.access().store(vars.memLoadValue.access().load());

              {
                // Big-endian assigns the higher-address element (data) to rt1 and the lower one to
                // rt2; little-endian reverses this.
                new BigEndian().execute(procElem, tempVars);
              }
              if (vars.bigEndianValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                  rt1.access(procElem, tempVars).store(vars.data.access().load());
                  rt2.access(procElem, tempVars).store(vars.data2.access().load());
                } else {
                  // With d64 clear, only the low 32 bits of each destination are written.
                  rt1.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data.access().bitField(31, 0).load());
                  rt2.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data2.access().bitField(31, 0).load());
                }
              } else {
                if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                  rt1.access(procElem, tempVars).store(vars.data2.access().load());
                  rt2.access(procElem, tempVars).store(vars.data.access().load());
                } else {
                  rt1.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data2.access().bitField(31, 0).load());
                  rt2.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data.access().bitField(31, 0).load());
                }
              }
            } else {
              // a pair of dwords must be 16-byte aligned
              new Align(new Immediate(vars.address.access()),
                  new Immediate(Data.valueOf(TypeDefs.BYTE, 16))).execute(procElem, tempVars);
              // Align leaves its result in alignedValue; any difference from the original address
              // is treated as a misaligned pair.
              if (!vars.address.access().load().equals(vars.alignedValue.access().load())) {
                {
                  {
                    // Reports the address in hex before raising the fault.
                    Execution.trace("address " + "0x%x"
                        + " is not aligned for reading of two dwords", vars.address.access()
                        .load().bigIntegerValue(false));
                  }
                  // AlignmentFault produces alignmentFaultValue, which Abort then receives
                  // together with the faulting address.
                  new AlignmentFault(acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x0L)),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 0x0L))).execute(procElem, tempVars);
                  new Abort(new Immediate(vars.address.access()), new Immediate(
                      vars.alignmentFaultValue.access())).execute(procElem, tempVars);
                }
              }

              {
                // Same two-load sequence as the 32-bit path with elsize/8-byte elements, e.g.
                // elsize 64 reads the base address and base + 8.
                new MemLoad(new Immediate(vars.address.access()),
                    new Immediate(
                        elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                    acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x1L))).execute(procElem,
                    tempVars);
              }
              // Copied before the second load replaces memLoadValue.
              vars.data2.access().store(vars.memLoadValue.access().load());
              {
                new MemLoad(new Immediate(vars.address.access().load().add(Data.zeroExtend(
                    TypeDefs.DWORD, elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))))),
                    new Immediate(
                        elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                    acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x1L))).execute(procElem,
                    tempVars);
              }
              vars.data.access().store(vars.memLoadValue.access().load());

              {
                new BigEndian().execute(procElem, tempVars);
              }
              // Same register assignment as the 32-bit path: big-endian gives rt1 the higher
              // element, little-endian gives it the lower one.
              if (vars.bigEndianValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                  rt1.access(procElem, tempVars).store(vars.data.access().load());
                  rt2.access(procElem, tempVars).store(vars.data2.access().load());
                } else {
                  rt1.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data.access().bitField(31, 0).load());
                  rt2.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data2.access().bitField(31, 0).load());
                }
              } else {
                if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
                  rt1.access(procElem, tempVars).store(vars.data2.access().load());
                  rt2.access(procElem, tempVars).store(vars.data.access().load());
                } else {
                  rt1.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data2.access().bitField(31, 0).load());
                  rt2.access(procElem, tempVars).bitField(31, 0)
                      .store(vars.data.access().bitField(31, 0).load());
                }
              }
            }
          }
        } else {
          {
            // Single-register load of elsize/8 bytes into memLoadValue.
            new MemLoad(new Immediate(vars.address.access()),
                new Immediate(
                    elsize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))),
                acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0x1L))).execute(procElem,
                tempVars);
          }
          // d64 selects a full 64-bit write; otherwise only bits 31..0 of rt1 change.
          if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1L))) {
            rt1.access(procElem, tempVars).store(vars.memLoadValue.access().load());
          } else {
            rt1.access(procElem, tempVars).bitField(31, 0)
                .store(vars.memLoadValue.access().bitField(31, 0).load());
          }
        }
      }
    }
  }

  // INIT

  @Override
  public void init(final TemporaryVariables tempVars) {
    // Has no per-instance state to set up, so the temporaries are left unchanged.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // DECODE

  public void decode(final TemporaryVariables tempVars) {
    // Decoding adds nothing beyond the operands already supplied to the constructor.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
