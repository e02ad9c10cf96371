/*
 * Runs one of six coroutine bodies, chosen by the kind fixed at construction, while label records
 * where a suspended body resumes. Each constructor stores its inputs in first, second or value.
 * create copies those inputs into a new instance for each run, and invoke then calls invokeSuspend
 * on that copy. The bodies do six things: register a layout listener until a producer scope
 * closes, start a share intent and report failure through the call's reply, send a volume change
 * into a channel, feed a channel-backed flow into a collector, stream DataStore values, and queue
 * a DataStore update. Across suspension points, value and first also hold the locals a body needs
 * after it resumes.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import app.ShareCall
import app.ShareLauncher
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.newCoroutineContext
import l8.g0_2
import n8.s_2
import n8.v_2
import o8.i0_2
import o8.j1_2
import o8.s0_2
import o8.x0_2
import t0.f0_2
import t0.p0_2
import t0.q0_2
import t0.r0_2
import t0.r_2
import t0.y0_2
import t0.z0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda whose body is picked by [kind]; [label] is the resume point inside that body.
 */
class ShareCoroutine : t7.h_2, Function2<Any?, Any?, Any?> {
  /**
   * Fixed per instance; values 0 to 4 select their own branch, and any other value falls to the
   * update-queuing body.
   */
  val kind: Int
  /**
   * 0 means not yet started; only kind 4 uses 2 and 3 as well; any other label makes a resume fail
   * with an error.
   */
  var label = 0
  /**
   * Mutable because kind 4 reuses it to keep the last emitted state across a suspension.
   */
  var first: Any? = null
  val second: Any?
  var value: Any? = null

  /**
   * Kind 1 keeps the launcher in value rather than the receiver, so create rebuilds it from value
   * and ignores the receiver.
   */
  constructor(launcher: ShareLauncher, request: ShareCall, arguments: Map<*, *>, completion: Continuation<Any?>) : super(2, completion) {
    kind = 1
    value = launcher
    first = request
    second = arguments
  }

  constructor(first: Any?, second: Any?, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  constructor(store: f0_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>) : super(2, completion) {
    kind = 5
    first = store
    second = block
  }

  /**
   * Only second is set, so first stays null until kind 4 stores a state in it.
   */
  constructor(store: f0_2, completion: Continuation<Any?>) : super(2, completion) {
    kind = 4
    second = store
  }

  /**
   * Every branch except kind 1 copies the receiver into value, where the body reads its scope or
   * collector.
   */
  override fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
    when (kind) {
      0 -> {
        val coroutine = ShareCoroutine(first, second, completion, 0)
        coroutine.value = receiver
        return coroutine
      }
      1 -> return ShareCoroutine(value as ShareLauncher, first as ShareCall, second as Map<*, *>, completion)
      2 -> {
        val coroutine = ShareCoroutine(first, second, completion, 2)
        coroutine.value = receiver
        return coroutine
      }
      3 -> {
        val coroutine = ShareCoroutine(first, second, completion, 3)
        coroutine.value = receiver
        return coroutine
      }
      4 -> {
        val coroutine = ShareCoroutine(second as f0_2, completion)
        coroutine.value = receiver
        return coroutine
      }
      else -> {
        val coroutine = ShareCoroutine(first as f0_2, second as Function2<Any?, Any?, Any?>, completion)
        coroutine.value = receiver
        return coroutine
      }
    }
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    // Running a fresh copy leaves this instance at label 0, so it can be invoked again.
    return (create(receiver, completion as Continuation<Any?>) as ShareCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (kind) {
      // Registers a listener and suspends until the producer scope is closed.
      0 -> {
        val tracker = first as WindowTracker
        if (label != 0) {
          if (label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
          }
          b4.a_2.S(result)
        } else {
          b4.a_2.S(result)
          val scope = value as ProducerScope<Any?>
          val listener = LayoutListener(scope)
          tracker.backend.registerLayoutChangeCallback(second as Activity, Executor(Runnable::run), listener)
          val unregister = LayoutUnregister(0, tracker, listener)
          // The label is set before the suspending call so that a resume skips registration and
          // the listener is not registered twice.
          label = 1
          val closed = b4.a_2.g(scope, unregister, this)
          val suspended = COROUTINE_SUSPENDED
          if (closed === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Builds the intent on the launcher's dispatcher and starts it; failures go to the channel result.
      1 -> {
        val request = first as ShareCall
        val reply = request.reply
        val share = request.handler
        val launcher = value as ShareLauncher
        val done = Unit
        // On resume, the intent built on the dispatcher arrives as result, so it seeds this
        // variable.
        var intent = result
        if (label != 0) {
          if (label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          b4.a_2.S(result)
        }
        // One try covers both the first run and the resumed run, so a failure while building or
        // starting the intent reaches the same reporting path.
        val failure = try {
          if (label != 0) {
            b4.a_2.S(intent)
          } else {
            val dispatcher = launcher.dispatcher
            val build = ShareLambda(launcher, second as Map<*, *>, null)
            label = 1
            intent = g0_2.H(dispatcher, build, this)
            val suspended = COROUTINE_SUSPENDED
            if (intent === suspended) {
              return suspended
            }
          }
          ShareLauncher.start(launcher, intent as Intent)
          val error = o7.g_2.a(done)
          if (error == null) {
            return done
          }
          // The pending result is marked handled and its callback dropped before the error reply
          // is sent.
          val pending = share.result
          pending.handled.set(true)
          pending.callback = null
          reply.error("Share failed", error.message, error)
          return done
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          e
        }
        // A caught throwable is wrapped so that the shared error-extraction path below can read
        // it.
        val failed = o7.f_2(failure)
        val error = o7.g_2.a(failed)
        if (error == null) {
          return done
        }
        val pending = share.result
        pending.handled.set(true)
        pending.callback = null
        reply.error("Share failed", error.message, error)
        return done
      }
      // Sends the change and wraps the outcome as a channel result.
      2 -> {
        var channelValue: Any? = Unit
        val outcome: Any
        if (label == 0) {
          b4.a_2.S(result)
          val channel = first as v_2
          val change = second as VolumeSettingsChange
          outcome = try {
            // value is cleared before suspending because this body no longer needs the receiver.
            value = null
            label = 1
            val sent = channel.g(change, this)
            val suspended = COROUTINE_SUSPENDED
            if (sent === suspended) {
              return suspended
            }
            Unit
          } catch (e: Throwable) {
            o7.f_2(e)
          }
        } else {
          if (label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
          }
          // The resume check sits inside try, so a send that failed while suspended also ends up
          // in outcome.
          outcome = try {
            b4.a_2.S(result)
            Unit
          } catch (e: Throwable) {
            o7.f_2(e)
          }
        }
        // channelValue stays Unit unless the send failed, and in both cases it is wrapped before
        // return.
        if (outcome is o7.f_2) {
          val error = o7.g_2.a(outcome)
          channelValue = n8.j_2(error)
        }
        return n8.l_2(channelValue)
      }
      // Starts a producer for the flow and emits everything it receives.
      3 -> {
        var outcome: Any? = Unit
        if (label != 0) {
          if (label == 1) {
            b4.a_2.S(result)
          } else {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          b4.a_2.S(result)
          val scope = value as CoroutineScope
          val collector = first as o8.f_2
          val channelFlow = second as o8.d_2
          val context = channelFlow.c
          val capacity = channelFlow.d
          // Example: a capacity of -3 becomes -2 for the channel, while any other value, such as
          // 64, passes through unchanged.
          val produceCapacity = if (capacity == -3) -2 else capacity
          val overflow = channelFlow.e
          val collectBlock = i0_2(channelFlow, null, 1)
          val channel = Channel<Any?>(produceCapacity, overflow)
          val producerContext = scope.newCoroutineContext(context)
          val producer = s_2(producerContext, channel)
          // With ATOMIC start, the producer cannot be cancelled before it begins running the
          // collect block.
          producer.b0(CoroutineStart.ATOMIC, producer, collectBlock)
          value = null
          label = 1
          val emitted = x0_2.j(collector, producer, true, this)
          val suspended = COROUTINE_SUSPENDED
          if (emitted === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      // Emits the current DataStore value, then collects the following updates.
      4 -> {
        val store = second as f0_2
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val state: y0_2
        val collector: o8.f_2
        // After the emit at label 2, state and collector are restored from the fields saved before
        // suspending.
        if (label == 2) {
          state = first as t0.d_2
          collector = value as o8.f_2
          b4.a_2.S(result)
        } else {
          var current = result
          when (label) {
            0 -> {
              b4.a_2.S(result)
              collector = value as o8.f_2
              value = collector
              label = 1
              current = g0_2.H(store.c.coroutineContext, t0.p(store, null, 2), this)
              if (current === suspended) {
                return suspended
              }
            }
            1 -> {
              collector = value as o8.f_2
              b4.a_2.S(result)
            }
            3 -> {
              b4.a_2.S(result)
              return done
            }
            else -> {
              error("call to 'resume' before 'invoke' with coroutine")
            }
          }
          state = current as y0_2
          // Only a state of type t0.d_2 is emitted. z0_2 raises an error, r0_2 rethrows its stored
          // cause, and p0_2 ends the body. Any other state goes straight on to the update flow.
          if (state is t0.d_2) {
            val data = state.b
            // The collector and state are written to fields because a resume after emit reads them
            // from there.
            value = collector
            first = state
            label = 2
            if (collector.emit(data, this) === suspended) {
              return suspended
            }
          } else {
            if (state is z0_2) {
              error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state is r0_2) {
              throw state.b
            }
            if (state is p0_2) {
              return done
            }
          }
        }
        val versions = store.h.c
        val read = t0.p(store, null, 0)
        val reads = o8.k_2(read, versions)
        val dropFirst = t0.q_2(2, null)
        // The reads that follow are chained behind the state already emitted, and ShareLambda compares
        // them against that state.
        val remaining = o8.s_2(reads, dropFirst, 1)
        val unchanged = ShareLambda(state, null, 2)
        val changes = o8.s_2(remaining, unchanged, 0)
        val updates = s0_2(changes)
        val onCompletion = r_2(store, null)
        val flow = o8.k_2(updates, onCompletion, 0)
        // Fields are cleared before the final collection, which resumes at label 3 and simply
        // returns.
        value = null
        first = null
        label = 3
        if (collector is j1_2) {
          throw collector.c
        }
        val collected = flow.collect(collector, this)
        // If collection finishes without suspending, the body returns Unit at once.
        if (collected !== suspended) {
          return done
        }
        return suspended
      }
      // Queues an update message and awaits its completion.
      else -> {
        val store = first as f0_2
        if (label != 0) {
          if (label == 1) {
            b4.a_2.S(result)
            // On resume, the value delivered by the acknowledgement is returned as the result of
            // the update.
            return result
          }
          error("call to 'resume' before 'invoke' with coroutine")
        } else {
          b4.a_2.S(result)
          val scope = value as CoroutineScope
          // The acknowledgement is created before the message is queued and awaited only after the
          // offer succeeds.
          val ack = g0_2.a()
          // The store's current value is read here and carried inside the queued message.
          val current = store.h.k()
          val update = q0_2(second as Function2<Any?, Any?, Any?>, ack, current, scope.coroutineContext)
          val actor = store.l
          val offered = (actor.f as n8.e_2).j(update)
          // A closed-channel result is rethrown with its cause, or with a fresh
          // ClosedSendChannelException if it has none.
          if (offered is n8.j_2) {
            val cause = offered.a
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
          }
          // Any result other than closed or n8.k_2 counts as queued; an n8.k_2 result ends in
          // "Check failed".
          if (offered !is n8.k_2) {
            // Only the first pending message starts the consumer.
            if (((actor.g as r3.i).d as AtomicInteger).getAndIncrement() == 0) {
              g0_2.v(actor.d, null, i0_2(actor, null, 7), 3)
            }
            label = 1
            return ack.p(this)
          }
          error("Check failed.")
        }
        return null
      }
    }
  }
}
